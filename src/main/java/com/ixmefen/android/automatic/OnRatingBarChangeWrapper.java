/*
 * Wraps a RatingBar's rating-change listener and its touch listener in one object, so that each
 * rating change is recorded as an automatic event along with the touch that caused it; the app's
 * own listener still runs afterwards. wrapRatingBar installs the wrapper when listenerStates
 * allows an ITEM_SELECT listener. unwrapRatingBar puts the original listeners back, and
 * hasRatingBarListener reports whether the app has a listener of its own. All three ignore views
 * that are not RatingBars.
 */
package com.ixmefen.android.automatic;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.RatingBar;
import android.widget.RatingBar.OnRatingBarChangeListener;

import com.ixmefen.android.DataCaptureType;
import com.ixmefen.android.Utils;
import com.ixmefen.android.automatic.ListenerStates.ListenerType;

public class OnRatingBarChangeWrapper extends BaseOnTouchWrapper implements OnRatingBarChangeListener, WrappedListener {
    private final OnRatingBarChangeListener ratingBarChangeDelegate;

    public OnRatingBarChangeWrapper(OnRatingBarChangeListener delegate, OnTouchListener touchDelegate) {
        super(touchDelegate);
        this.ratingBarChangeDelegate = delegate;
        }

    /**
     * True only for a RatingBar that has an app listener. It looks through an installed wrapper to
     * the delegate, so a wrapper around null counts as having no listener. Errors are reported and
     * give false.
     */
    public static boolean hasRatingBarListener(View v) {
        boolean hasListener = false;
        if (!(v instanceof RatingBar)) {
                return false;
                }
        RatingBar ratingBar = (RatingBar) v;
        try {
            OnRatingBarChangeListener listener = AutoUtils.getOnRatingBarChangeListener(ratingBar);
            if (listener instanceof WrappedListener) {
                if (((OnRatingBarChangeWrapper) listener).ratingBarChangeDelegate != null) {
                    hasListener = true;
                    }
                return hasListener;
                }
            if (listener != null) {
                hasListener = true;
                }
            return hasListener;
            } catch (Throwable th) {
                Utils.reportError(th);
                return false;
                }
        }

    /**
     * Restores the held change delegate and, when the touch listener is a wrapper, the touch
     * listener it wraps. When the bar has no change listener, nothing is changed.
     */
    public static void unwrapRatingBar(View view) {
        if (view instanceof RatingBar) {
                RatingBar ratingBar = (RatingBar) view;
                try {
                    OnRatingBarChangeListener listener = ratingBar.getOnRatingBarChangeListener();
                    OnTouchListener touchListener = AutoUtils.getOnTouchListener(ratingBar);
                    if (listener != null) {
                            if (listener instanceof WrappedListener) {
                                ratingBar.setOnRatingBarChangeListener(((OnRatingBarChangeWrapper) listener).ratingBarChangeDelegate);
                                }
                            if (touchListener instanceof WrappedListener) {
                                ratingBar.setOnTouchListener(((OnRatingBarChangeWrapper) touchListener).getWrappedListener());
                                }
                            }
                    } catch (Throwable th) {
                            Utils.reportError(th);
                            }
                }
        }

    /**
     * Returns true when the bar is already wrapped, or when a wrapper was installed over an
     * existing app listener. It returns false for non-RatingBar views, when listenerStates
     * refuses, on error, and when a wrapper was installed over no listener. For example, a bar
     * with no listener, where adding is allowed, still gets a wrapper but the call returns false.
     */
    public static boolean wrapRatingBar(View view, ListenerStates listenerStates) {
        boolean z = false;
        if (!(view instanceof RatingBar)) {
                return false;
                }
        RatingBar ratingBar = (RatingBar) view;
        try {

            OnRatingBarChangeListener listener = ratingBar.getOnRatingBarChangeListener();
            OnTouchListener touchListener = AutoUtils.getOnTouchListener(ratingBar);
            if (listener instanceof WrappedListener) {
                z = true;
                } else if (listenerStates.canAdd(ListenerType.ITEM_SELECT, listener != null)) {
                        OnRatingBarChangeWrapper wrapper = new OnRatingBarChangeWrapper(listener, touchListener);
                        ratingBar.setOnRatingBarChangeListener(wrapper);
                        // The wrapper also becomes the touch listener, so the same object holds
                        // the down event that onRatingChanged later copies.
                        ratingBar.setOnTouchListener(wrapper);
                        if (listener != null) {
                            z = true;
                            return z;
                            }
                        return z;
                        }

            } catch (Throwable th) {
                Utils.reportError(th);
                z = false;
                }

        return z;
        }

    @Override
    public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
        try {
                AutoInstrument.updateFocusedView(bar, false);
                MotionEvent touchEvent;
                if (getDownEvent() != null) {
                        touchEvent = MotionEvent.obtain(getDownEvent());
                        } else {
                                touchEvent = null;
                                }
                AutoUtils.getCelebrusApi().recordRatingChange(bar, touchEvent, AutoUtils.getLastSensorEvent(), DataCaptureType.AUTOMATIC);
                    } catch(Throwable throwable){
                            Utils.reportError(throwable);
                        } finally {
                              if (this.ratingBarChangeDelegate != null) {
                                  this.ratingBarChangeDelegate.onRatingChanged(bar, rating, fromUser);
                                  }
                              setDownEvent(null);
                          }
        }
}
