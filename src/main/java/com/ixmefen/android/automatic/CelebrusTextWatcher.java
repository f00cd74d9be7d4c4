package com.ixmefen.android.automatic;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixmefen.android.DataCaptureType;
import com.ixmefen.android.Utils;

import java.util.ArrayList;

/**
 * The wrapper for {@link TextWatcher}, added with {@link TextView#addTextChangedListener(TextWatcher)} call.
 */
public class CelebrusTextWatcher implements TextWatcher, WrappedListener {

    /**
     * The view this watcher was registered on; the keystroke capture setting is checked per view.
     */
    private final TextView textView;

    public CelebrusTextWatcher(TextView textView) {
        this.textView = textView;
    }

    /**
     *  Check if the {@link EditText} has {@link TextWatcher} added.
     * @param wrapped The {@link View} to be checked.
     * @return <code>true</code> if the {@link View} has at least one text watcher registered,
     *         <code>false</code> if not or an error occurred.
     */
    public static boolean hasTextWatcher(View wrapped) {
        try {
            // Only EditText views are checked, so other TextView types report false even when they
            // have watchers.
            if (!(wrapped instanceof EditText)) {
                return false;
            }

            TextView textView = (TextView) wrapped;
            ArrayList<?> listeners = AutoUtils.getTextViewListeners(textView);
            if (listeners == null) {
                return false;
            }

            // Counts every registered watcher, including one of this class.
            return listeners.size() > 0;
        } catch (Throwable t) {
            Utils.reportError(t);
            return false;
        }
    }

    /**
     * Will remove Celebrus's instrumented {@link TextWatcher} from the given {@link View} (if it is {@link TextView}).
     * @param wrapped The {@link View} the {@link TextWatcher} will be removed from.
     */
    public static void removeTextWatcher(View wrapped) {
        try {
            if (!(wrapped instanceof TextView)) {
                return;
            }

            TextView textView = (TextView) wrapped;
            WrappedListener listener = AutoUtils.getViewListener(textView);
            // Only a watcher of this class is removed, so the app's own watchers stay. The view's
            // record is cleared too, so a later addTextWatcher can install a new one.
            if (listener instanceof CelebrusTextWatcher) {
                textView.removeTextChangedListener((TextWatcher) listener);
                AutoUtils.removeViewListener(textView);
            }
        } catch (Throwable t) {
            Utils.reportError(t);
        }
    }

    /**
     * Will add instrumented {@link TextWatcher} to given {@link EditText} view.
     * @param wrapped The {@link EditText} the {@link TextWatcher} will be added to.
     * @param states The current instrumentation states.
     * @return <code>true</code> if the view was already instrumented or had its own watcher,
     *         <code>false</code> otherwise or if an error occurred.
     */
    public static boolean addTextWatcher(View wrapped, ListenerStates states) {
        try {
            if (!Utils.getIntegrationService().isEditText(wrapped)) {
                return false;
            }

            TextView textView = (TextView) wrapped;

            WrappedListener listener = AutoUtils.getViewListener(textView);
            // The view is already instrumented. Adding a second watcher here would record each
            // change twice.
            if (listener instanceof CelebrusTextWatcher) {
                return true;
            }

            // When the view already has a recorded listener, canAdd always allows the watcher.
            // Otherwise it is allowed only while KEY is not set in the states.
            boolean shouldAdd = states.canAdd(ListenerStates.ListenerType.KEY, listener != null);
            if (!shouldAdd) {
                return false;
            }

            CelebrusTextWatcher listenerWrapper = new CelebrusTextWatcher(textView);
            textView.addTextChangedListener(listenerWrapper);
            AutoUtils.putViewListener(textView, listenerWrapper);
            // A fresh watcher on a view with no recorded listener still returns false.
            return listener != null;
        } catch (Throwable t) {
            Utils.reportError(t);
            return false;
        }
    }

    /**
     * We collect input value changes in the {@link #afterTextChanged(Editable)} method
     * when keystrokes are not captured one by one.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // afterTextChanged and onTextChanged use the same check with opposite results, so a given
        // change is recorded by only one of them while the setting stays the same.
        if (!Utils.getIntegrationService().isKeystrokeCaptureEnabled(textView)) {
            AutoInstrument.updateFocusedView(textView, true);
        }
    }

    /**
     * Don't collect before text changed events.
     *
     * @param s     not null
     * @param start start
     * @param count count
     * @param after after
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No action in this case.
    }

    /**
     * We collect each keystroke in the {@link #onTextChanged(CharSequence, int, int, int)} method.
     *
     * @param s      not null
     * @param start  start
     * @param before before
     * @param count  count
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (Utils.getIntegrationService().isKeystrokeCaptureEnabled(textView)) {
            AutoUtils.getCelebrusApi().recordTextChangeView(textView, DataCaptureType.AUTOMATIC);
        }
    }

}
