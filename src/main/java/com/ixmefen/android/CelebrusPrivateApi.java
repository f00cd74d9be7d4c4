package com.ixmefen.android;

import android.app.Activity;
import android.hardware.SensorEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RatingBar;
import android.widget.SeekBar;

import com.ixmefen.android.dependencies.GesturesType;
import com.ixmefen.android.dependencies.OrientationType;

/**
 * In CelebrusCsaImpl, every method here queues an event or writes local values, and returns
 * nothing to the caller. Gesture type arguments must not be null, and each float is encoded as a
 * double under its own key. Both orientations given to recordOrientation must not be null.
 * recordScreenMetrics accepts a null activity and then stores zero sizes. recordCallStatus is
 * always tagged AUTOMATIC. recordWifiStatus uses the capture type the caller passes.
 * recordSeekBarChange sends the progress as the selected index. recordRatingChange sends the
 * rating rounded to the nearest int. recordAdapterSelect sends the position as the index and takes
 * the label from the chosen item. recordMenuItemSelect is recorded as a click, not a select.
 * recordNavigateObject records nothing when no label can be drawn from the object. setIdleTime
 * only forwards the value to the event queue as navigator info. recordControlEvent picks the event
 * kind from the runtime class of the view.
 */
public interface CelebrusPrivateApi extends CelebrusApi
{
    /**
     * Record a UI event that triggers a click or select event, depending on the type of view.
     *
     * @param view             The view being interacted with.
     * @param motionEvent      The motion event related to the event.
     * @param sensorEvent      The sensor event related to the event.
     * @param dataCaptureType  The type of data capture.
     */
    void recordControlEvent(View view, MotionEvent motionEvent, SensorEvent sensorEvent, DataCaptureType dataCaptureType);

    /**
     * Passes an idle time to the event queue.
     *
     * @param idleTimeMillis The idle time in milliseconds.
     */
    void setIdleTime(long idleTimeMillis);

    /**
     * Records a pan gesture action.
     *
     * @param panGestureType The type of the gesture.
     * @param firstMotion The initial motion event.
     * @param sensorEvent The sensor event related to the gesture.
     */
    void recordPanGesture(final GesturesType panGestureType
            , final float eventType, final float distanceX, final float distanceY
            , final float velocityX, final float velocityY
            , final float firstAxisAccuracy, final float secondAxisAccuracy, final float thirdAxisAccuracy
            , final MotionEvent firstMotion, final SensorEvent sensorEvent);

    /**
     * Records a wifi status change.
     *
     * @param wifiType Indicates the type of network the wifi is running over.
     * @param isConnected Indicates whether a wifi network is connected or not.
     * @param networkName Returns a network name for a connected network.
     * @param dataCaptureType  The type of data capture.
     */
    void recordWifiStatus(final String wifiType, final boolean isConnected, final String networkName, final DataCaptureType dataCaptureType);

    /**
     * Record the active screen height and width.
     *
     * @param activity An activity to query the window manager for the display's metrics.
     */
    void recordScreenMetrics(final Activity activity);

    /**
     * Record a UI event that triggers an item select event, based on the standard data along with the progress of a {@link SeekBar}.
     *
     * @param seekBar         The seek bar being interacted with.
     * @param motionEvent     The motion event related to the event.
     * @param sensorEvent     The sensor event related to the event.
     * @param dataCaptureType The type of data capture.
     */
    void recordSeekBarChange(SeekBar seekBar, final MotionEvent motionEvent, SensorEvent sensorEvent, DataCaptureType dataCaptureType);

    /**
     * Records a call status.
     *
     * @param incomingCall Whether it is an incoming call.
     * @param connected Whether the call is connected.
     * @param ended Whether the call has ended.
     * @param otherParty The other party on the phone.
     */
    void recordCallStatus(final boolean incomingCall, final boolean connected, final boolean ended, final String otherParty);

    /**
     * Records a pinch gesture action.
     *
     * @param pinchGestureType The type of the gesture.
     * @param firstMotion The initial motion event.
     * @param sensorEvent The sensor event related to the gesture.
     */
    void recordPinchGesture(final GesturesType pinchGestureType
            , final float eventType, final float distanceX, final float distanceY
            , final float velocityX, final float velocityY
            , final float firstAxisAccuracy
            , final MotionEvent firstMotion, final SensorEvent sensorEvent);

    /**
     * Automatically captures a text change event based on the contents of a {@link View}.
     *
     * @param view The view to base the new event on.
     * @param dataCaptureType The capture type of the event.
     */
    void recordTextChangeView(final View view, final DataCaptureType dataCaptureType);

    /**
     * Automatically captures an item select event based on the contents of a {@link RatingBar}.
     *
     * @param ratingBar The rating bar that was modified.
     * @param motionEvent     The motion event related to the event.
     * @param sensorEvent     The sensor event related to the event.
     * @param dataCaptureType The type of data capture.
     */
    void recordRatingChange(final RatingBar ratingBar, final MotionEvent motionEvent, final SensorEvent sensorEvent, final DataCaptureType dataCaptureType);

    /**
     * Automatically captures a click event based on the contents of a {@link MenuItem}.
     *
     * @param menuItem The menu item that was selected.
     * @param motionEvent     The motion event related to the event.
     * @param sensorEvent     The sensor event related to the event.
     * @param dataCaptureType The type of data capture.
     */
    void recordMenuItemSelect(final MenuItem menuItem, final MotionEvent motionEvent, final SensorEvent sensorEvent, final DataCaptureType dataCaptureType);

    /**
     * Record a change in device orientation.
     *
     * @param newOrientation The new device orientation.
     * @param previousOrientation The older device orientation.
     * @param deviceWidth The new width of the device display.
     * @param deviceHeight The new height of the device display.
     * @param appWidth The new width of the app display.
     * @param appHeight The new height of the app display.
     */
    void recordOrientation(final OrientationType newOrientation, final OrientationType previousOrientation
            , final int deviceWidth, final int deviceHeight, final int appWidth, final int appHeight);

    /**
     * Record a navigation using a name derived from the object as the page name, if one is available.
     *
     * @param activity        The object of the page or activity.
     * @param dataCaptureType The type of data capture.
     */
    void recordNavigateObject(final Object activity, final DataCaptureType dataCaptureType);

    /**
     * Record an item select event for a single selected index.
     *
     * @param viewTitle   The title of the view being interacted with.
     * @param viewText    The text associated with the view being interacted with.
     * @param viewLabel   The text label of the view being interacted with.
     * @param controlId   The internal identifier of the view being interacted with.
     * @param targetName  A common reference, such as a URL, of the item being interacted with.
     * @param selectedIndex The index of item clicked on.
     * @param motionEvent     The motion event related to the event.
     * @param sensorEvent     The sensor event related to the event.
     * @param dataCaptureType The type of data capture.
     */
    public void recordSpinnerSelect(final CharSequence viewTitle, final CharSequence viewText, final CharSequence viewLabel
            , final CharSequence controlId, final CharSequence targetName, final int selectedIndex, final MotionEvent motionEvent, final SensorEvent sensorEvent, DataCaptureType dataCaptureType);

    /**
     * Record an item select event for a selection in an adapter view.
     *
     * @param adapterView     The container being interacted with.
     * @param view            The view represented by the selected position.
     * @param position        The position of the view in the adapter.
     * @param identifier      The identifier of the view in the adapter.
     * @param motionEvent     The motion event related to the event.
     * @param sensorEvent     The sensor event related to the event.
     * @param dataCaptureType The type of data capture.
     */
    void recordAdapterSelect(final AdapterView adapterView, final View view, final int position, final long identifier, final MotionEvent motionEvent, final SensorEvent sensorEvent, final DataCaptureType dataCaptureType);

    /**
     * Records a swipe gesture action.
     *
     * @param swipeGestureType The type of the gesture.
     * @param firstMotion The initial motion event.
     * @param sensorEvent The sensor event related to the gesture.
     */
    void recordSwipeGesture(final GesturesType swipeGestureType
            , final float eventType, final float distanceX, final float distanceY
            , final float velocityX, final float velocityY, final float accuracy
            , final MotionEvent firstMotion, final SensorEvent sensorEvent);
}
