package com.ixmefen.android.automatic;

import android.view.MotionEvent;
import android.view.View;

/**
 * An OnTouchListener that keeps a copy of the last down event and delegates to a wrapped
 * OnTouchListener passed to the constructor.
 */
public class BaseOnTouchWrapper implements View.OnTouchListener{

    /** A reference to the wrapped OnTouchListener object. */
    private final View.OnTouchListener wrappedListener;
    /**
     * Copy of the latest down or pointer-down event, or null before the first one.
     */
    private MotionEvent downEvent = null;

    public BaseOnTouchWrapper(View.OnTouchListener wrappedListener) {
        this.wrappedListener = wrappedListener;
    }

    public MotionEvent getDownEvent() {
        return downEvent;
    }

    public View.OnTouchListener getWrappedListener() {
        return wrappedListener;
    }

    public void setDownEvent(MotionEvent downEvent) {
        this.downEvent = downEvent;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();

        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
            // A copy is taken because the framework may reuse the original event after dispatch.
            // Each new down replaces the previous copy.
            downEvent = MotionEvent.obtain(event);
        }

        View.OnTouchListener onTouchListener = getWrappedListener();
        // With no wrapped listener the event is reported as not consumed.
        if(onTouchListener != null) {
            return onTouchListener.onTouch(v, event);
        }

        return false;
    }
}
