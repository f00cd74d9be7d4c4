package com.ixmefen.android.automatic;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ixmefen.android.DataCaptureType;
import com.ixmefen.android.Utils;

/**
 * The wrapper for an implementation of {@link android.view.View.OnClickListener}.
 */
public class OnClickWrapper extends BaseOnTouchWrapper implements View.OnClickListener, WrappedListener {

    /**
     * The wrapped click listener
     */
    private final View.OnClickListener delegate;

    /**
     * The dialog dismissed on click when there is no wrapped listener
     */
    private final Dialog dialog;

    /**
     * Wraps the click and touch listeners of a view.
     *
     * @param delegate instance of {@link View.OnClickListener}
     * @param delegateTo instance of {@link View.OnTouchListener}
     * @param dialog instance of {@link Dialog}
     */
    public OnClickWrapper(View.OnClickListener delegate, View.OnTouchListener delegateTo, Dialog dialog) {
        // The same wrapper is installed as both click and touch listener. The touch listener that
        // was there before goes to the base class.
        super(delegateTo);
        this.delegate = delegate;
        // Null for views outside a dialog.
        this.dialog = dialog;
    }

    /**
     * @param wrapped {@link  View}
     * @return <code>true</code> if the view has its own click listener
     */
    public static boolean hasClickListener(View wrapped) {
        try {
            View.OnClickListener click = AutoUtils.getOnClickListener(wrapped);
            if (click instanceof WrappedListener) {
                // Any WrappedListener is cast to OnClickWrapper, and a wrapper only counts when it
                // holds an app listener. Another wrapper type throws, is reported and gives false.
                return ((OnClickWrapper) click).delegate != null;
            }

            return click != null;
        } catch (Throwable e) {
            Utils.reportError(e);
            return false;
        }
    }

    /**
     * Unwrap the {@link OnClickWrapper}
     *
     * @param wrapped instance
     */
    public static void unwrapClick(View wrapped) {
        try {
            View.OnClickListener click = AutoUtils.getOnClickListener(wrapped);
            View.OnTouchListener touch = AutoUtils.getOnTouchListener(wrapped);
            // Without a click listener, the touch listener is not restored either.
            if (click == null) {
                return;
            }

            if (click instanceof WrappedListener) {
                wrapped.setOnClickListener(((OnClickWrapper) click).delegate);
            }

            // Only a touch listener of this class is replaced by the one it wraps.
            if (touch instanceof OnClickWrapper) {
                wrapped.setOnTouchListener(((OnClickWrapper) touch).getWrappedListener());
            }
        } catch (Throwable e) {
            Utils.reportError(e);
        }
    }

    /**
     * Instrument the View for {@link android.view.View.OnClickListener}.
     *
     * @param wrapped instance of {@link View}
     * @param states  instance of {@link ListenerStates}
     * @return <code>true</code> instrumented
     */
    public static boolean instrumentClick(View wrapped, ListenerStates states) {
        return instrumentClickWithDialog(wrapped, states, null);
    }

    /**
     * Instrument the Dialog View for {@link android.view.View.OnClickListener}.
     *
     * @param wrapped instance of {@link View}
     * @param states  instance of {@link ListenerStates}
     * @param dialog  instance of {@link Dialog}
     * @return <code>true</code> instrumented
     */
    public static boolean instrumentClickWithDialog(View wrapped, ListenerStates states, Dialog dialog) {
        try {
            View.OnClickListener listener = AutoUtils.getOnClickListener(wrapped);
            View.OnTouchListener delegateTo = AutoUtils.getOnTouchListener(wrapped);
            // Already wrapped; a second wrapper would record each click twice.
            if (listener instanceof WrappedListener) {
                return true;
            }

            if (listener != null) {
                // HTC listener
                try {
                    String packageName = listener.getClass().getCanonicalName();
                    // Listeners of classes under com.htc.internal are left unwrapped but reported
                    // as instrumented. Anonymous and local classes have no canonical name and
                    // carry on.
                    if (packageName != null && packageName.startsWith("com.htc.internal")) {
                        return true;
                    }
                } catch (Throwable e) {
                    Utils.reportError(e);
                }
            }

            // EditText views never get a click wrapper.
            if (wrapped instanceof EditText) {
                // ignore edit text input
                return false;
            }

            // A view that is not clickable is only instrumented when it has other listeners.
            if (!wrapped.isClickable()) {
                if (!AutoUtils.hasViewListeners(wrapped)) {
                    return false;
                }
            }

            // Views overriding onDraw keep their listeners and still report true.
            if (AutoUtils.overridesOnDraw(wrapped)) {
                return true;
            }
            // A clickable group is left unwrapped when child clicks are disabled. Otherwise every
            // direct child is made clickable, so each passes the isClickable check when it is
            // instrumented.
            if (wrapped instanceof ViewGroup && wrapped.isClickable()) {
                if (!Utils.getIntegrationService().isGroupChildClickEnabled()) {
                    return true;
                }
                if (wrapped instanceof ViewGroup) {
                    ViewGroup vg = (ViewGroup)wrapped;
                    int size =  vg.getChildCount();
                    for (int i = size - 1; i >= 0; i--) {
                        vg.getChildAt(i).setClickable(true);
                    }
                }
            }
            // Children already made clickable stay so, even when the group is left unwrapped here.
            if (AutoUtils.overridesOnTouchEvent(wrapped)) {
                return true;
            }
            // Passing true makes canAdd always return true, so the states never block a click
            // wrapper.
            boolean shouldAdd = states.canAdd(ListenerStates.ListenerType.CLICK, true);
            if (shouldAdd) {
                OnClickWrapper wrapper = new OnClickWrapper(listener, delegateTo, dialog);
                wrapped.setOnClickListener(wrapper);
                // onClick reads the down event through getDownEvent and clears it afterwards.
                wrapped.setOnTouchListener(wrapper);
                return true;
            }
        } catch (Throwable e) {
            Utils.reportError(e);
        }
        return false;
    }

    /**
     * @param wrapped instance of {@link View}
     */
    @Override
    public void onClick(View wrapped) {
        try {
            AutoInstrument.updateFocusedView(wrapped, false);
            if (getDownEvent() != null) {
                // Records a copy made by MotionEvent.obtain rather than the stored event.
                MotionEvent event = MotionEvent.obtain(getDownEvent());
                AutoUtils.getCelebrusApi().recordControlEvent(wrapped, event, AutoUtils.getLastSensorEvent(), DataCaptureType.AUTOMATIC);
            } else {
                AutoUtils.getCelebrusApi().recordControlEvent(wrapped, null, AutoUtils.getLastSensorEvent(), DataCaptureType.AUTOMATIC);
            }
        } catch (Throwable e) {
            Utils.reportError(e);
        } finally {
            // In finally, so the app listener runs even when recording throws. The dialog is
            // dismissed only when there is no app listener.
            if (delegate != null) {
                delegate.onClick(wrapped);
            } else {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            // Cleared after every click, so a click with no touch before it records a null event
            // instead of an old one.
            setDownEvent(null);
        }
    }

}
