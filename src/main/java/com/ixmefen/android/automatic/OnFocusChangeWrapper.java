/*
 * Wraps a view's focus change listener so every focus change updates the auto-instrumented focused
 * view before the application's listener runs. instrumentFocus installs the wrapper, unwrapFocus
 * puts the original listener back, and hasFocusListener reports whether an application listener
 * sits behind any wrapper. Each wrapper keeps the view text seen on focus gain and compares it
 * with the text on focus loss.
 */
package com.ixmefen.android.automatic;

import android.view.View;

import com.ixmefen.android.Utils;

/**
 * The wrapper for an implementation of {@link android.view.View.OnFocusChangeListener}s.
 */
public class OnFocusChangeWrapper implements View.OnFocusChangeListener, WrappedListener {

    private final View.OnFocusChangeListener delegate;
    /**
     * Text captured on the last focus gain, compared against the text at focus loss.
     */
    private String lastFocusedText = null;

    public OnFocusChangeWrapper(View.OnFocusChangeListener delegate) {
        this.delegate = delegate;
    }

    public static boolean hasFocusListener(View wrapped) {
        try {
            View.OnFocusChangeListener focus = wrapped.getOnFocusChangeListener();
            if (focus instanceof WrappedListener) {
                // For an installed wrapper only a non-null delegate counts, so a wrapper put on a
                // view without its own listener gives false.
                return ((OnFocusChangeWrapper) focus).delegate != null;
            }

            return focus != null;
        } catch (Throwable e) {
            Utils.reportError(e);
            return false;
        }
    }

    public static void unwrapFocus(View wrapped) {
        try {
            View.OnFocusChangeListener focus = wrapped.getOnFocusChangeListener();
            if (focus == null) {
                return;
            }

            if (focus instanceof WrappedListener) {
                wrapped.setOnFocusChangeListener(((OnFocusChangeWrapper) focus).delegate);
            }
        } catch (Throwable e) {
            Utils.reportError(e);
        }
    }

    public static boolean instrumentFocus(View wrapped, ListenerStates states) {
        try {
            View.OnFocusChangeListener focus = wrapped.getOnFocusChangeListener();
            if (focus instanceof WrappedListener) {
                return true;
            }

            // The return value is this flag, not whether a wrapper was added. Example: a view with
            // no listener and FOCUS unset gets a wrapper, yet the method returns false.
            boolean hasInnerState = (focus != null);
            // A view that overrides onFocusChanged is reported as handled and gets no wrapper.
            if (AutoUtils.overridesOnFocusChanged(wrapped)) {
                return true;
            }
            boolean shouldAdd = states.canAdd(ListenerStates.ListenerType.FOCUS, hasInnerState);
            if (shouldAdd) {
                wrapped.setOnFocusChangeListener(new OnFocusChangeWrapper(focus));
            }

            return hasInnerState;
        } catch (Throwable e) {
            Utils.reportError(e);
            return false;
        }
    }

    @Override
    public void onFocusChange(View wrapped, boolean gainFocus) {
        if (gainFocus) {
            // The text is read before updateFocusedView, so it reflects the state when focus
            // arrived.
            lastFocusedText = Utils.getViewText(wrapped);
        }
        try {
            AutoInstrument.updateFocusedView(wrapped, true);
        } catch (Throwable e) {
            Utils.reportError(e);
        } finally {
            // Because this runs in finally, the application listener still gets the change if
            // updating the focused view throws.
            if (delegate != null) {
                delegate.onFocusChange(wrapped, gainFocus);
            }
        }

        if (gainFocus == false) {

            try {
                String unfocusedText = Utils.getViewText(wrapped);
                // An unchanged text ends handling; otherwise the new text replaces the stored one.
                if (Utils.isEqual(lastFocusedText, unfocusedText)) {
                    return;
                }
                lastFocusedText = unfocusedText;
            } catch (Throwable e) {
                Utils.reportError(e);
            }
        }
    }

}
