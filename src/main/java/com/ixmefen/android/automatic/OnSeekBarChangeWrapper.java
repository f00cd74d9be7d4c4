/*
 * Wraps a SeekBar's change listener and its touch listener in one object, so every progress change
 * is recorded as an automatic seek event with a copy of the touch that caused it and is then
 * forwarded to the app's listener. wrapSeekBar installs the wrapper when listenerStates allows a
 * SEEK listener. unwrapSeekBar restores the original listeners, and hasSeekBarListener reports
 * whether the app has its own listener. All three ignore views that are not SeekBars. The start
 * and stop of tracking are only forwarded.
 */
package com.ixmefen.android.automatic;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import com.ixmefen.android.DataCaptureType;
import com.ixmefen.android.Utils;
import com.ixmefen.android.automatic.ListenerStates.ListenerType;

public class OnSeekBarChangeWrapper extends BaseOnTouchWrapper implements OnSeekBarChangeListener, WrappedListener {
    private final OnSeekBarChangeListener seekBarChangeDelegate;

    public OnSeekBarChangeWrapper(OnSeekBarChangeListener delegate, OnTouchListener touchDelegate) {
        super(touchDelegate);
        this.seekBarChangeDelegate = delegate;
        }

    /**
     * Looks through an installed wrapper to the held delegate, so a wrapper around null counts as
     * having no listener. Errors are reported and give false.
     */
    public static boolean hasSeekBarListener(View v) {
        boolean hasListener = false;
        if (!(v instanceof SeekBar)) {
                return false;
                }
        SeekBar seekBar = (SeekBar) v;
        try {
            OnSeekBarChangeListener listener = AutoUtils.getOnSeekBarChangeListener(seekBar);
            if (listener instanceof WrappedListener) {
                if (((OnSeekBarChangeWrapper) listener).seekBarChangeDelegate != null) {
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
     * Restores the held delegate and, when the touch listener is a wrapper, the touch listener it
     * wraps. Does nothing when no change listener is set.
     */
    public static void unwrapSeekBar(View view) {
        if (view instanceof SeekBar) {
                SeekBar seekBar = (SeekBar) view;
                try {
                    OnSeekBarChangeListener listener = AutoUtils.getOnSeekBarChangeListener(seekBar);
                    OnTouchListener touchListener = AutoUtils.getOnTouchListener(seekBar);
                    if (listener != null) {
                            if (listener instanceof WrappedListener) {
                                seekBar.setOnSeekBarChangeListener(((OnSeekBarChangeWrapper) listener).seekBarChangeDelegate);
                                }
                            if (touchListener instanceof WrappedListener) {
                                seekBar.setOnTouchListener(((OnSeekBarChangeWrapper) touchListener).getWrappedListener());
                                }
                            }
                    } catch (Throwable th) {
                            Utils.reportError(th);
                            }
                }
        }

    /**
     * Returns true when the bar is already wrapped, or when a wrapper replaced an existing app
     * listener. A bar with no listener can still be wrapped if listenerStates allows it, yet the
     * call returns false. Refusals, non-SeekBar views and errors also give false.
     */
    public static boolean wrapSeekBar(View view, ListenerStates listenerStates) {
        boolean z = false;
        if (!(view instanceof SeekBar)) {
                return false;
                }
        SeekBar seekBar = (SeekBar) view;
        try {

            OnSeekBarChangeListener listener = AutoUtils.getOnSeekBarChangeListener(seekBar);
            OnTouchListener touchListener = AutoUtils.getOnTouchListener(seekBar);
            if (listener instanceof WrappedListener) {
                z = true;
                } else if (listenerStates.canAdd(ListenerType.SEEK, listener != null)) {
                        OnSeekBarChangeWrapper wrapper = new OnSeekBarChangeWrapper(listener, touchListener);
                        seekBar.setOnSeekBarChangeListener(wrapper);
                        seekBar.setOnTouchListener(wrapper);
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
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        try {
                AutoInstrument.updateFocusedView(seekBar, false);
                MotionEvent touchEvent;
                if (getDownEvent() != null) {
                        touchEvent = MotionEvent.obtain(getDownEvent());
                        } else {
                                touchEvent = null;
                                }
                AutoUtils.getCelebrusApi().recordSeekBarChange(seekBar, touchEvent, AutoUtils.getLastSensorEvent(), DataCaptureType.AUTOMATIC);
                    } catch(Throwable throwable){
                            Utils.reportError(throwable);
                        } finally {
                              if (this.seekBarChangeDelegate != null) {
                                  this.seekBarChangeDelegate.onProgressChanged(seekBar, progress, fromUser);
                                  }
                              setDownEvent(null);
                          }
        }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (this.seekBarChangeDelegate != null) {
            this.seekBarChangeDelegate.onStartTrackingTouch(seekBar);
                }
        }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (this.seekBarChangeDelegate != null) {
            this.seekBarChangeDelegate.onStopTrackingTouch(seekBar);
                }
        }
}
