/*
 * Installs one object as both a view's long-click listener and its touch listener, so that a long
 * click the app handles is reported as an automatic control event and the app's own listeners
 * still run. wrapLongClick reads the current listeners through AutoUtils and runs a series of
 * checks before it replaces them with a wrapper that holds the originals. unwrapLongClick puts the
 * originals back, and hasLongClickListener looks through a wrapper to the app's own listener. At
 * runtime the base class keeps a down event. onLongClick copies that event into the record and
 * then clears it.
 */
package com.ixmefen.android.automatic;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.widget.EditText;

import com.ixmefen.android.DataCaptureType;
import com.ixmefen.android.Utils;
import com.ixmefen.android.automatic.ListenerStates.ListenerType;

/**
 * Delegates to the app's long-click listener first and records the event only when that listener
 * returns true. The touch delegate goes to the base class.
 */
public class OnLongClickWrapper extends BaseOnTouchWrapper implements OnLongClickListener, WrappedListener {
    /**
     * The app's original long-click listener. It is null when the view had none, and then
     * onLongClick returns false and records nothing.
     */
    private final OnLongClickListener longClickDelegate;

    public OnLongClickWrapper(OnLongClickListener delegate, OnTouchListener touchDelegate) {
        super(touchDelegate);
        this.longClickDelegate = delegate;
        }

    /**
     * Returns true only when the app itself has a long-click listener. For an installed wrapper it
     * checks the held delegate, so a wrapper around null counts as having no listener. Any failure
     * is reported and gives false.
     */
    public static boolean hasLongClickListener(View view) {
        boolean hasListener = false;
        try {
            OnLongClickListener listener = AutoUtils.getOnLongClickListener(view);
            if (listener instanceof WrappedListener) {
                if (((OnLongClickWrapper) listener).longClickDelegate != null) {
                    hasListener = true;
                    }
                return hasListener;
                }
            if (listener != null) {
                hasListener = true;
                }
            return hasListener;
            } catch (Throwable throwable) {
                Utils.reportError(throwable);
                return false;
                }
        }

    /**
     * Restores the held long-click delegate and, when the touch listener is also a wrapper, the
     * touch listener it wraps. Nothing changes when the view has no long-click listener at all.
     */
    public static void unwrapLongClick(View view) {
        try {
            OnLongClickListener listener = AutoUtils.getOnLongClickListener(view);
            OnTouchListener touchListener = AutoUtils.getOnTouchListener(view);
            if (listener != null) {
                    if (listener instanceof WrappedListener) {
                        view.setOnLongClickListener(((OnLongClickWrapper) listener).longClickDelegate);
                        }
                    if (touchListener instanceof OnLongClickWrapper) {
                        view.setOnTouchListener(((OnLongClickWrapper)touchListener).getWrappedListener());
                        }
                    }
            } catch (Throwable throwable) {
                Utils.reportError(throwable);
                }
        }

    /**
     * Returns true when the view counts as handled: it is already wrapped, it is skipped on
     * purpose, or it has just been wrapped. It returns false when the view is left alone or on
     * error. For example, a long-clickable view that overrides onDraw returns true, yet no wrapper
     * is set.
     */
    public static boolean wrapLongClick(View view, ListenerStates listenerStates) {
        boolean wrapped = false;
        try {
            OnLongClickListener listener = AutoUtils.getOnLongClickListener(view);
            OnTouchListener touchListener = AutoUtils.getOnTouchListener(view);
            // An existing wrapper means this view is already instrumented; wrapping it again would
            // nest one wrapper inside another.
            if (listener instanceof WrappedListener) {
                wrapped = true;
                } else {
                        if (listener != null) {
                                try {
                                    // Listeners from the platform's internal packages are left alone.
                                    String listenerClassName = listener.getClass().getCanonicalName();
                                    if (listenerClassName != null && listenerClassName.startsWith("com.htc.internal")) {
                                        wrapped = true;
                                        return wrapped;
                                        }
                                    } catch (Throwable th) {
                                        Utils.reportError(th);
                                    }
                                }
                        // A view that is neither long-clickable nor has any listeners stays
                        // unwrapped and gives false.
                        if (!(view.isLongClickable() || AutoUtils.hasViewListeners(view))) {
                                return wrapped;
                                }
                        // Views that override onDraw, onTouchEvent or onDrag return true, but
                        // their listeners are left untouched.
                        if (AutoUtils.overridesOnDraw(view)) {
                                wrapped = true;
                                return wrapped;
                                }
                        if (AutoUtils.overridesOnTouchEvent(view)) {
                                wrapped = true;
                                return wrapped;
                                }
                        if (AutoUtils.overridesOnDrag(view)) {
                      return true;
                         } else if (!listenerStates.canAdd(ListenerType.CLICK, true)) {
                                return wrapped;
                                }
                        if (!listenerStates.canAdd(ListenerType.LONG_CLICK, true)) {
                                return wrapped;
                                }
                        // EditText views get no wrapper but still fall through to return true.
                        if (!(view instanceof EditText)) {
                                // The same wrapper replaces both listeners and holds the
                                // originals, so unwrapLongClick can restore them.
                                OnLongClickWrapper wrapper = new OnLongClickWrapper(listener, touchListener);
                                view.setOnLongClickListener(wrapper);
                                view.setOnTouchListener(wrapper);
                                }
                        wrapped = true;
                        }
            return wrapped;
            } catch (Throwable throwable) {
                    Utils.reportError(throwable);
                    return false;
                    }
        }

    @Override
    public boolean onLongClick(View v) {
        boolean result = false;
        try {
                // The app's delegate runs before any recording. If it throws, the down event is
                // cleared and the throwable is rethrown, so nothing is recorded for that click.
                AutoInstrument.updateFocusedView(v, false);
                if (this.longClickDelegate != null) {
                        result = this.longClickDelegate.onLongClick(v);
                        }
            } catch (Throwable throwable) {
                    setDownEvent(null);
                    throw throwable;
                    }
        // Only a handled long click is recorded.
        if (result) {
                try {
                    MotionEvent touchEvent;
                    if (getDownEvent() != null) {
                                // A copy of the held down event is passed, because the held one is
                                // cleared right after this.
                                touchEvent = MotionEvent.obtain(getDownEvent());
                            } else {
                                    touchEvent = null;
                                    }
                    AutoUtils.getCelebrusApi().recordControlEvent(v, touchEvent, AutoUtils.getLastSensorEvent(), DataCaptureType.AUTOMATIC);
                    } catch (Throwable throwable) {
                                Utils.reportError(throwable);
                                }
            }
        // Cleared on every path that does not throw, so a later long click never picks up this
        // touch.
        setDownEvent(null);
        return result;
        }
}
