/*
 * Captures taps on RecyclerView items as selection events and instruments the attached children.
 * install posts a main-thread task that, with auto capture on, attaches a non-intercepting wrapper
 * and registers it in AutoUtils so repeat installs stop early. Every touch reaches
 * onInterceptTouchEvent: presses are copied into the listener, and a single tap over a child
 * yields that child's position. onItemClick then reads the RecyclerView's title, text, name, value
 * and indexed value and records them with the saved press.
 */
package com.ixmefen.android.automatic;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmefen.android.DataCaptureType;
import com.ixmefen.android.Utils;

/**
 * A wrapper for instrumenting RecyclerView
 */
public class RecyclerViewOnItemTouchWrapper implements RecyclerView.OnItemTouchListener, WrappedListener
{
    /**
     * onPress is given a copy of each press; onItemClick is given a completed tap over a child,
     * with its position.
     */
    public interface OnItemClickListener
    {
        public void onPress(MotionEvent event);

        public void onItemClick(RecyclerView parent, int position);
    }

    /**
     * Its listener answers true only from onSingleTapUp, so onTouchEvent is true on the up that
     * completes a single tap.
     */
    GestureDetector gestureDetector;
    private Context context;
    private OnItemClickListener itemClickListener;

    public RecyclerViewOnItemTouchWrapper(RecyclerView recyclerView, OnItemClickListener itemClickListener)
    {
        this.itemClickListener =itemClickListener;
        context = recyclerView.getContext();
        gestureDetector = new GestureDetector(context ,new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp (MotionEvent e)
            {
                return true;
            }
        } );
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e)
    {
        // The masked action drops the pointer index, so 0x0105, a second finger going down,
        // becomes 5, ACTION_POINTER_DOWN, and is treated as a press.
        int ma = e.getActionMasked();
        if(ma == MotionEvent.ACTION_DOWN || ma == MotionEvent.ACTION_POINTER_DOWN)
        {
            itemClickListener.onPress(MotionEvent.obtain(e));
        }
        View childView = rv.findChildViewUnder(e.getX(), e.getY());
        // Short-circuit order means the detector is fed only for events over a child while a
        // listener exists.
        if(childView != null && itemClickListener != null && gestureDetector.onTouchEvent(e))
        {
            itemClickListener.onItemClick(rv, rv.getChildPosition(childView));
        }
        // Returning false keeps scrolling and the items' own handlers working, and onTouchEvent
        // below is not called for these touches.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e)
    {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept)
    {

    }

    public static boolean install(final RecyclerView recyclerView)
    {
        try
        {
            // A wrapper already registered for this view in AutoUtils means there is nothing more
            // to install.
            if (AutoUtils.getViewGroupListener(recyclerView) instanceof RecyclerViewOnItemTouchWrapper) { return true; }
            Runnable task = new Runnable()
            {
                @Override
                public void run()
                {
                    if (Utils.getIntegrationService().isAutoCaptureEnabled())
                    {
                        OnItemClickListener onItemClickListener = new OnItemClickListener()
                        {
                            // Stores the most recent press and is reset after every click, so a
                            // click with no new press records a null event.
                            private MotionEvent downEvent = null;

                            @Override
                            public void onPress(MotionEvent event)
                            {
                                downEvent = MotionEvent.obtain(event);
                            }

                            @Override
                            public void onItemClick(RecyclerView parent, int position)
                            {
                                if (parent != null)
                                {
                                    String title = Utils.getViewTitle(parent);
                                    String text = Utils.getViewText(parent);
                                    String name = Utils.getViewName(parent);
                                    String value = Utils.getViewValue(parent);
                                    String indexId = Utils.getIndexedValue(parent, position);
                                    MotionEvent tEvent = downEvent != null ? MotionEvent.obtain(downEvent) : null;
                                    AutoUtils.getCelebrusApi().recordSpinnerSelect(title, text, indexId, name, value, position, tEvent, AutoUtils.getLastSensorEvent(), DataCaptureType.AUTOMATIC);
                                }
                                downEvent = null;
                            }
                        };

                        RecyclerViewOnItemTouchWrapper wrapper = new RecyclerViewOnItemTouchWrapper(recyclerView, onItemClickListener);
                        recyclerView.addOnItemTouchListener(wrapper);
                        AutoUtils.putViewGroupListener(recyclerView, wrapper);
                    }
                    // This runs independently of auto capture and needs only the optional feature;
                    // the loop walks the attached children up to getChildCount.
                    if (Utils.getIntegrationService().isOptionalFeatureEnabled())
                    {
                        int itemCount = recyclerView.getChildCount();
                        for (int i = 0; i < itemCount; i++) {
                            AutoInstrument.instrumentViewFromParent(recyclerView.getChildAt(i));
                        }
                    }
                }
            };
            // Work is posted to the main thread; true means posting succeeded, not that a wrapper
            // was attached.
            Utils.getIntegrationService().postToMainThread(task);
            return true;
        }
        catch (Throwable t)
        {
            // We really should not get here
            Utils.reportError(t);
        }
        return false;

    }
}
