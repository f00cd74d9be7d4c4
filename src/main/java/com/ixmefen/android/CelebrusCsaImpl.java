/*
 * Turns app, view, gesture, device and content activity into events and queues them for sending.
 * The constructor builds the comms and storage objects, normalizes the server path and draws a
 * four-digit short id. It writes screen metrics before it creates the event queue, so that step
 * must use only services. Most record methods build a key/value parameter string with
 * EventEncodingUtils and wrap it in a typed event. The others pass raw view data to a typed event
 * constructor. Every event ends in the event queue, and the session accessors read through that
 * queue's session.
 */
package com.ixmefen.android;

import android.app.Activity;
import android.content.Context;
import android.hardware.SensorEvent;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.ixmefen.android.automatic.AutoUtils;
import com.ixmefen.android.dependencies.ConsentType;
import com.ixmefen.android.dependencies.ContentCompatibilityVersion;
import com.ixmefen.android.dependencies.ControlType;
import com.ixmefen.android.dependencies.GesturesType;
import com.ixmefen.android.dependencies.OrientationType;
import com.ixmefen.android.events.CheckBoxSelectEvent;
import com.ixmefen.android.events.ClickEvent;
import com.ixmefen.android.events.ConsentSensitiveEvent;
import com.ixmefen.android.events.DeviceCallEvent;
import com.ixmefen.android.events.FormSubmitEvent;
import com.ixmefen.android.events.GestureEvent;
import com.ixmefen.android.events.ItemSelectEvent;
import com.ixmefen.android.events.NavigateEvent;
import com.ixmefen.android.events.OrientationEvent;
import com.ixmefen.android.events.PersonalizationEvent;
import com.ixmefen.android.events.RadioSelectEvent;
import com.ixmefen.android.events.TextChangeEvent;
import com.ixmefen.android.events.WifiStatusEvent;
import com.ixmefen.android.ondevice.OnDeviceManagerFactory;

import org.json.JSONObject;

/**
 * Implements the private recording API and the CSA API on one object, so callers of either
 * interface reach the same queue, storage and session state.
 */
public class CelebrusCsaImpl implements CelebrusPrivateApi, CelebrusCsaPrivateApi
{
    //////////////////////////////////////
    ////            Fields            ////
    //////////////////////////////////////

    private final Services  services;
    /**
     * Built from services and the auto-restore flag; getStoredIdentifier reads the visitor token
     * from it, and the event queue receives the same instance.
     */
    private final Storage   storage;

    /**
     * Built from the operational mode and handed only to the event queue.
     */
    private final Comms     comms;

    /**
     * Set with String.valueOf on a CharSequence, so a null app id is stored as the text "null"
     * rather than as null.
     */
    private final String    appId;
    /**
     * Trimmed and stripped of trailing slashes; a null path throws in stripTrailingSlashes, so
     * construction fails.
     */
    private final String    serverPath;
    /**
     * Four-digit zero-padded code drawn once per instance and never regenerated.
     */
    private final String    shortId;

    /**
     * Assigned last in the constructor; every record method funnels its event into this queue.
     */
    private final EventQueue eventQueue;




    /**
     * Supplied by the caller; isSessionActive uses it to decide whether a session is always
     * treated as active.
     */
    private final Communications communications;



    ////////////////////////////////////////
    ////            Setup               ////
    ////////////////////////////////////////

    CelebrusCsaImpl(final Communications communications, final OperationalMode operationalMode, final Services services
            , final CharSequence appId, final CharSequence serverPath, final Activity activity, final Context applicationContext
            , final boolean useBatching, final boolean autoRestoreSession, final String sourceAppId, final boolean enableCoreGeoLocation)
    {
        Utils.logVersion();

        // Store our values.
        this.communications         = communications;
        this.comms                  = new Comms(operationalMode);
        this.services               = services;
        // Storage must exist before the event queue is built because the queue constructor
        // receives it.
        this.storage                = new Storage(services, autoRestoreSession);
        this.appId                  = String.valueOf(appId);
        this.serverPath             = String.valueOf(stripTrailingSlashes(serverPath));
        // Drawn before the screen metrics are recorded; neither step reads the other.
        this.shortId                = generateRandomCode();
        // Automatically log initial screen metrics.
        this.recordScreenMetrics(activity);
        // Create the event queue.
        this.eventQueue = new EventQueue(services, this, this.comms, this.storage, enableCoreGeoLocation
                , OnDeviceManagerFactory.create((applicationContext != null ? applicationContext : activity), services.getUseCase(), this.appId)
                , useBatching);
    }

    /**
     * An activity start is forwarded to the queue's resume handler, so the queue handles starting
     * and resuming alike.
     */
    @Override
    public void activityStarted(final Activity activity)
    {
        // Resume the currently opened activity.
        this.eventQueue.onActivityResumed(activity);
    }

    ////////////////////////////////////////
    ////        Public Methods          ////
    ////////////////////////////////////////

    @Override
    public EventQueue getEventQueue()
    {
        // activityStarted and activityPaused use the field directly; every other method reaches
        // the queue through this getter.
        return eventQueue;
    }

    @Override
    public void submitForm(final CharSequence formName, final CharSequence formAction, final FormValue... formValues)
    {
        // Tags the submission as manually captured and forwards the name, action and values to
        // recordFormSubmit.
        recordFormSubmit(formName, formAction, DataCaptureType.MANUAL, formValues);
    }

    /**
     * Reads every piece of view data once, then picks one recorder by view type. RadioButton and
     * CheckBox are Button subclasses on Android, so they must be tested before Button or they
     * would be logged as plain clicks.
     */
    @Override
    public void recordControlEvent(final View view, final MotionEvent motionEvent, final SensorEvent sensorEvent, final DataCaptureType dataCaptureType)
    {
        // Record any available data.
        final String         title        = Utils.getViewTitle(view);
        final String         text         = Utils.getViewText(view);
        final String         label        = Utils.getViewLabel(view);
        final String         identifier   = Utils.getViewName(view);
        final String         value        = Utils.getViewValue(view);
        // Only the final fallback branch uses the view's own control type; the Button branch
        // forces BUTTON instead.
        final ControlType    controlType  = Utils.getViewControlType(view);

        // Only record the following events for specific controls.
        if(view instanceof RadioButton)
        {
            // The view description is read only for radio buttons, and the checked state comes
            // from the integration service.
            this.recordRadioSelect(title, text, Utils.getViewDescription(view),
                    label, identifier, value, Utils.getIntegrationService().isCheckedState(view), motionEvent, sensorEvent, dataCaptureType);
        }
        else if(view instanceof CheckBox)
        {
            // The checked state from the integration service becomes the selected flag of the
            // check-box event.
            this.recordCheckBoxSelect(
                    title, text, label,
                    identifier, value, Utils.getIntegrationService().isCheckedState(view),
                    motionEvent, sensorEvent, dataCaptureType);
        }
        else if(view instanceof Button)
        {
            // Buttons are logged as clicks with the BUTTON control type, through
            // recordButtonClick.
            this.recordButtonClick(title, text, label, identifier, value, motionEvent, sensorEvent, dataCaptureType);
        }
        else if(view instanceof Spinner)
        {
            // Calculate the selected index.
            int selectedIndex   = ((Spinner) view).getSelectedItemPosition();
            // Record the spinner selection.
            this.recordSpinnerSelect(title, text, label, identifier, value, selectedIndex, motionEvent, sensorEvent, dataCaptureType);
        }
        // Record all remaining events.
        else
        {
            // Any view not matched above, such as a plain layout, becomes a click carrying its own
            // control type, which may be null.
            this.recordClick(title, text, label, identifier, value, motionEvent, sensorEvent, controlType, dataCaptureType);
        }
    }

    @Override
    public void setIdleTime(final long idleTimeMillis)
    {
        // The idle time is forwarded to the queue's navigator info and is not stored here.
        this.getEventQueue().queueNavigatorInfo(idleTimeMillis);
    }

    /**
     * Writes the event type L, a timestamp, the gesture name and type, and the eight floats
     * widened to doubles, each under a fixed key, followed by the sensor data and the orientations
     * when they are known. It is queued as an automatically captured gesture event with the same
     * long constant that pinch and swipe use.
     */
    @Override
    public void recordPanGesture(final GesturesType panGestureType
            , final float eventType, final float distanceX, final float distanceY
            , final float velocityX, final float velocityY
            , final float horizontalAccuracy, final float verticalAccuracy, final float thirdAxisAccuracy
            , final MotionEvent firstMotion, final SensorEvent sensorEvent)
    {
        // Build the action.
        final StringBuilder action = new StringBuilder();

        // Append the event type and time.
        EventEncodingUtils.appendParam(action, "aE", "L");
        // The timestamp is taken while the string is built, not when the gesture began.
        EventEncodingUtils.appendLong(action, "aD", System.currentTimeMillis());
        EventEncodingUtils.appendParam(action, "ap", "pangesture");
        EventEncodingUtils.appendParam(action, "wt", panGestureType.getValue());

        // Append the appropriate data.
        EventEncodingUtils.appendDouble(action, "wx", eventType);
        // Each gesture method maps its own arguments to keys: wv holds velocityY here but
        // distanceY in swipe, and xa holds velocityX here and in pinch, so change the mappings one
        // method at a time.
        EventEncodingUtils.appendDouble(action, "wy", distanceX);
        EventEncodingUtils.appendDouble(action, "wz", distanceY);
        EventEncodingUtils.appendDouble(action, "xa", velocityX);

        EventEncodingUtils.appendDouble(action, "wv", velocityY);
        EventEncodingUtils.appendDouble(action, "ww", horizontalAccuracy);
        EventEncodingUtils.appendDouble(action, "xc", verticalAccuracy);
        EventEncodingUtils.appendDouble(action, "xd", thirdAxisAccuracy);

        EventEncodingUtils.appendSensorData(action, firstMotion, sensorEvent);

        // Orientation is added only when AutoUtils reports one; the getter is called twice, once
        // to test and once to read.
        if(AutoUtils.getOrientationType() != null)
        {
            EventEncodingUtils.appendParam(action, "wp", AutoUtils.getOrientationType().normalize().getValue());
        }
        if(AutoUtils.getDisplayOrientation() != null)
        {
            // The display orientation is treated the same way, under its own key and null check.
            EventEncodingUtils.appendParam(action, "wr", AutoUtils.getDisplayOrientation().normalize().getValue());
        }

        // Queue the event.
        this.getEventQueue().queueEvent(
                new GestureEvent(
                        action.toString(),
                        DataCaptureType.AUTOMATIC,
                        137438953472L
                ));
    }

    /**
     * Unlike the gesture methods, the caller chooses the capture type here, and the name key is
     * written before the timestamp.
     */
    @Override
    public void recordWifiStatus(String wifiType, boolean isConnected, String networkName, DataCaptureType dataCaptureType)
    {
        // Build the action.
        final StringBuilder action = new StringBuilder();

        // Append the event type and time.
        EventEncodingUtils.appendParam(action, "aE", "K");
        EventEncodingUtils.appendParam(action, "ap", "wifistatus");
        EventEncodingUtils.appendLong(action, "aD", System.currentTimeMillis());

        // Append the appropriate data.
        EventEncodingUtils.appendParam(action,   "mz", wifiType);
        // The connected flag is written through appendBoolean, and the network name follows as a
        // plain parameter.
        EventEncodingUtils.appendBoolean(action, "nb", isConnected);
        EventEncodingUtils.appendParam(action,   "na", networkName);

        // Queue the event.
        this.getEventQueue().queueEvent(new WifiStatusEvent(action.toString(), dataCaptureType));
    }

    /**
     * All four values are written to local storage on every call, even when the activity is null
     * or reading the display fails. In those cases the fields of the new DisplayMetrics objects
     * keep their defaults.
     */
    @Override
    public void recordScreenMetrics(final Activity activity)
    {
        // Grab device and app screen size.
        final DisplayMetrics deviceMetrics = new DisplayMetrics();
        final DisplayMetrics appMetrics = new DisplayMetrics();
        if (activity != null)
        {
            try
            {
                // Grab a handle for the window manager.
                final WindowManager windowManager = activity.getWindowManager();
                // The offset stays 0 when no window manager or display is available, so the
                // subtraction below changes nothing. For example, device height 2400, app height
                // 2400 and status bar 80 give an app height of 2320. An app height of 2200 differs
                // from 2400 and is kept.
                int statusBarOffset = 0;
                // If we have a valid window manager.
                if (windowManager != null && windowManager.getDefaultDisplay() != null)
                {
                    // Load our device metrics.
                    windowManager.getDefaultDisplay().getRealMetrics(deviceMetrics);
                    // Load the app metrics.
                    windowManager.getDefaultDisplay().getMetrics(appMetrics);
                    // Calculate the status bar offset.
                    statusBarOffset = AutoUtils.getStatusBarHeight(activity);
                }
                // Subtract the status bar height when the device and app heights match.
                appMetrics.heightPixels = deviceMetrics.heightPixels == appMetrics.heightPixels ? appMetrics.heightPixels - statusBarOffset : appMetrics.heightPixels;
            }
            catch (final Throwable error)
            {
                // The error is reported and not rethrown, so the writes below still run with
                // whatever metrics were loaded before the failure.
                Utils.reportError(error);
            }
        }
        // Write the device and app metrics.
        this.services.writeLocalValue("CelebrusDeviceHeightInPixels", String.valueOf(deviceMetrics.heightPixels));
        // Heights and widths are stored as decimal strings under fixed keys, device values first
        // and then app values.
        this.services.writeLocalValue("CelebrusDeviceWidthInPixels", String.valueOf(deviceMetrics.widthPixels));
        this.services.writeLocalValue("CelebrusAppHeightInPixels", String.valueOf(appMetrics.heightPixels));
        this.services.writeLocalValue("CelebrusAppWidthInPixels", String.valueOf(appMetrics.widthPixels));
    }

    /**
     * Returns the visitor token, or null when getStorage yields no storage object.
     */
    @Override
    public String getStoredIdentifier()
    {
        // Grab the storage ref.
        final Storage storage = this.getStorage();
        // If we have no data.
        if(storage == null)
        {
            return null;
        }
        else
        {
            return storage.getVisitorToken();
        }
    }

    ////////////////////////////////////////
    ////       Package Methods          ////
    ////////////////////////////////////////

    public Communications getCommunications()
    {
        return this.communications;
    }

    /**
     * In real-time mode the answer is always true. Otherwise the session counts as active only
     * when a last session time exists (not -1) and the current time falls within 30 seconds after
     * it, bounds included. For example, with a last time of 1,000,000 ms, 1,030,000 is active and
     * 1,030,001 is not. A clock set back before the last time also counts as inactive.
     */
    public boolean isSessionActive()
    {
        // If we're firing real-time.
        if(this.getCommunications().isRealTime())
        {
            // A session will always be active.
            return true;
        }
        // Otherwise.
        else
        {
            // Grab the last session time.
            final long lastSessionTime = Celebrus.getLastSessionTime();
            // Initialize our final flag.
            boolean sessionActive = true;

            // If we have no session.
            if(lastSessionTime == -1)
            {
                // Mark the session as being inactive.
                sessionActive = false;
            }
            // Otherwise.
            else
            {
                // Grab the current time.
                final long now = System.currentTimeMillis();

                // If we're not within the current session range.
                if(now < lastSessionTime || now > lastSessionTime + 30000L)
                {
                    // Mark the session as being inactive.
                    sessionActive = false;
                }
            }
            // The flag starts true and only the no-session or out-of-window branches clear it.
            return sessionActive;
        }
    }

    //////////////////////////////////////
    ////          Interfaces          ////
    //////////////////////////////////////

    public void recordButtonClick(final CharSequence viewTitle, final CharSequence viewText, final CharSequence viewLabel
            , final CharSequence controlId, final CharSequence targetName, final MotionEvent motionEvent, final SensorEvent sensorEvent
            , DataCaptureType dataCaptureType)
    {
        // Adds the fixed BUTTON control type to the recordClick arguments; it is the route for
        // both automatic and manual button clicks.
        this.recordClick(viewTitle, viewText, viewLabel, controlId, targetName, motionEvent, sensorEvent, ControlType.BUTTON, dataCaptureType);
    }

    public void recordCheckBoxSelect(final CharSequence title, final CharSequence text, final CharSequence label
            , final CharSequence controlId, final CharSequence value
            , final boolean selected, final MotionEvent motionEvent, final SensorEvent sensorEvent, DataCaptureType dataCaptureType)
    {
        // The event carries the check state as the selected flag and is timestamped when queued.
        this.getEventQueue().queueEvent(new CheckBoxSelectEvent(
                System.currentTimeMillis()
                , title, text, label, controlId, value, selected
                , motionEvent, sensorEvent, dataCaptureType
        ));
    }

    /**
     * The queued ClickEvent gets the raw view values, the motion and sensor data and the control
     * type, together with its own timestamp.
     */
    public void recordClick(final CharSequence viewTitle, final CharSequence viewText, final CharSequence viewLabel
            , final CharSequence controlId, final CharSequence targetName, final MotionEvent motionEvent, final SensorEvent sensorEvent
            , final ControlType controlType, DataCaptureType dataCaptureType)
    {
        // Build the action.
        final StringBuilder action = EventEncodingUtils.buildFullParams("C"
                , viewTitle, viewText, viewLabel
                , controlId, targetName
                , System.currentTimeMillis()
                , motionEvent, sensorEvent);

        // If we have a control type.
        if(controlType != null)
        {
            EventEncodingUtils.appendParam(action, "aT", controlType.getValue());
        }

        // Queue the click event.
        this.getEventQueue().queueEvent(new ClickEvent(System.currentTimeMillis(), viewTitle, viewText
                , viewLabel, controlId, targetName, motionEvent, sensorEvent, controlType, dataCaptureType));
    }

    public void recordFormSubmit(final CharSequence targetId, final CharSequence formName, final DataCaptureType dataCaptureType, final FormValue... formItems)
    {
        // The form values array is passed to the event as given; an empty varargs call yields an
        // empty array.
        this.getEventQueue().queueEvent(new FormSubmitEvent(System.currentTimeMillis()
                , targetId, formName, dataCaptureType, formItems
        ));
    }

    /**
     * Records consent sensitive data.
     *
     * @param data                       A JSON object containing the consent sensitive data to be recorded.
     * @param maxIdentificationLevelGiven The maximum identification level given.
     */
    public final void recordConsentSensitive(final JSONObject data, final DataPrivacy maxIdentificationLevelGiven)
    {
        // The whole JSON object is serialized into the slot that recordContentClick fills with the
        // label, with event type x. A null data object throws here before anything is queued.
        final StringBuilder action = EventEncodingUtils.buildBaseParams("x", null, null, data.toString(), null, null, System.currentTimeMillis());
        // The privacy level travels with the event so the queue can handle it according to
        // consent.
        this.getEventQueue().queueEvent(new ConsentSensitiveEvent(action.toString(), maxIdentificationLevelGiven));
    }

    public void recordItemSelect(final CharSequence viewTitle, final CharSequence viewText, final CharSequence viewLabel
            , final CharSequence controlId, final SelectedItem[] targets, final MotionEvent motionEvent, final SensorEvent sensorEvent, DataCaptureType dataCaptureType)
    {
        // The targets array is handed to the event as is; recordSpinnerSelect always supplies a
        // single-element array.
        this.getEventQueue().queueEvent(new ItemSelectEvent(System.currentTimeMillis(), viewTitle, viewText
                , viewLabel, controlId, targets, motionEvent, sensorEvent, dataCaptureType
        ));
    }

    /**
     * Records the page with the provided name as the new active page and queues a page navigation action for it.
     *
     * @param pageName The name of the new active page.
     */
    void recordNavigate(final CharSequence pageName, ConsentType consentType, DataCaptureType dataCaptureType)
    {
        // Update the current page tracking.
        Celebrus.setCurrentPageName(pageName);

        // Queue the navigate event.
        this.getEventQueue().queueEvent(new NavigateEvent(pageName, this.getAppId(), this.getServices().getAppId(), consentType, dataCaptureType));
        // Starts a thread for the event queue.
        this.getEventQueue().startThread();
    }

    /**
     * Records a radio select action, based on the standard data along with whether it's selected.
     *
     * @param viewTitle   The title of the view being interacted with.
     * @param viewText    The text associated with the view being interacted with.
     * @param viewDescription The description of the view being interacted with.
     * @param viewLabel   The text label of the view being interacted with.
     * @param controlId   The internal identifier of the view being interacted with.
     * @param targetName  A common reference, such as a URL, of the item being interacted with.
     * @param selected    Whether the radio button is selected.
     */
    void recordRadioSelect(final CharSequence viewTitle, final CharSequence viewText, final CharSequence viewDescription
            , final CharSequence viewLabel, final CharSequence controlId, final CharSequence targetName
            , final boolean selected, MotionEvent motionEvent, SensorEvent sensorEvent, DataCaptureType dataCaptureType)
    {
        // Queue the final event.
        this.getEventQueue().queueEvent(new RadioSelectEvent(System.currentTimeMillis(), viewTitle, viewText
                , viewDescription, viewLabel, controlId, targetName, selected
                , motionEvent, sensorEvent, dataCaptureType
        ));
    }

    public void recordTextChange(final CharSequence viewTitle, final CharSequence viewText, final CharSequence viewLabel
            , final CharSequence controlId, final CharSequence targetName, final ControlType controlType, DataCaptureType dataCaptureType)
    {
        // Timestamped when queued, carrying the caller's control type and capture type.
        this.getEventQueue().queueEvent(new TextChangeEvent(System.currentTimeMillis()
                , viewTitle, viewText, viewLabel, controlId, targetName, controlType, dataCaptureType
        ));
    }

    /**
     * Mirrors activityStarted by forwarding the pause straight to the queue field.
     */
    @Override
    public void activityPaused(final Activity activity)
    {
        // Pause the currently opened activity.
        this.eventQueue.onActivityPaused(activity);
    }

    @Override
    public String getAppId()
    {
        // Returns the value stored when the object was built, as text.
        return this.appId;
    }

    @Override
    public void recordSeekBarChange(final SeekBar seekBar, final MotionEvent motionEvent, final SensorEvent sensorEvent, DataCaptureType dataCaptureType)
    {
        // The seek bar's progress is used as the selected index, so progress 40 is logged as item
        // 40.
        recordSpinnerSelect(Utils.getViewTitle(seekBar), Utils.getViewText(seekBar),
                Utils.getViewLabel(seekBar), Utils.getViewName(seekBar),
                Utils.getViewValue(seekBar), seekBar.getProgress(), motionEvent, sensorEvent, dataCaptureType);
    }

    @Override
    public Storage getStorage()
    {
        return this.storage;
    }

    /**
     * Writes the event type L, a timestamp, the name callstatus, three flags and the other party.
     * It is always queued as automatically captured, with a long constant that differs from the
     * gesture one.
     */
    @Override
    public void recordCallStatus(final boolean incomingCall, final boolean connected, final boolean ended, final String otherParty)
    {
        // Build the action.
        final StringBuilder action = new StringBuilder();

        // Append the event type and time.
        EventEncodingUtils.appendParam(action, "aE", "L");
        EventEncodingUtils.appendLong(action, "aD", System.currentTimeMillis());
        EventEncodingUtils.appendParam(action, "ap", "callstatus");

        // Append the appropriate data.
        EventEncodingUtils.appendBoolean(action, "nc", incomingCall);
        // The three call-state flags are written in order: incoming, connected, ended.
        EventEncodingUtils.appendBoolean(action, "nd", connected);
        EventEncodingUtils.appendBoolean(action, "ng", ended);
        EventEncodingUtils.appendParam(action, "nh", otherParty);

        // Queue the event.
        this.getEventQueue().queueEvent(new DeviceCallEvent(action.toString(), DataCaptureType.AUTOMATIC, 35184372088832L));
    }

    /**
     * Starts from the base click parameters (type C) and appends the four publish parameters. It
     * is queued as a manually captured content-clicked personalization event tagged with the UUID
     * parsed from the connection id.
     */
    @Override
    public void recordContentClick(final CharSequence title, final CharSequence text, final CharSequence label
            , final CharSequence identifier, final CharSequence value, final String type
            , final String experienceId, final String connectionId, final String thubsId)
    {
        // Build the initial action.
        final StringBuilder action = EventEncodingUtils.buildBaseParams("C", title, text, label, identifier, value
                , System.currentTimeMillis());

        // Append the publish parameters.
        EventEncodingUtils.appendParam(action, "uz", type);
        // The experience, connection and content ids follow the type under their own keys, in the
        // same order as in recordContentAction.
        EventEncodingUtils.appendParam(action, "uy", experienceId);
        EventEncodingUtils.appendParam(action, "va", connectionId);
        EventEncodingUtils.appendParam(action, "we", thubsId);

        // Queue the event.
        this.getEventQueue().queueEvent(new PersonalizationEvent(action.toString(), DataCaptureType.MANUAL
                , PersonalizationEventType.CONTENT_CLICKED, Utils.parseUuid(connectionId)));
    }

    /**
     * Uses a different key layout from pan and swipe: the first float goes under wu and distanceX
     * under xg, and the accuracy is written before velocityY.
     */
    @Override
    public void recordPinchGesture(final GesturesType pinchGestureType
            , final float dataType, final float distanceX, final float distanceY
            , final float velocityX, final float velocityY
            , final float firstAxisAccuracy
            , final MotionEvent firstMotion, final SensorEvent sensorEvent)
    {
        // Build the action.
        final StringBuilder action = new StringBuilder();

        // Append the event type and time.
        EventEncodingUtils.appendParam(action, "aE", "L");
        EventEncodingUtils.appendLong(action, "aD", System.currentTimeMillis());
        EventEncodingUtils.appendParam(action, "ap", "pinchgesture");
        EventEncodingUtils.appendParam(action, "wt", pinchGestureType.getValue());

        // Append the appropriate data.
        EventEncodingUtils.appendDouble(action, "wu", dataType);
        EventEncodingUtils.appendDouble(action, "xg", distanceX);
        EventEncodingUtils.appendDouble(action, "wz", distanceY);
        EventEncodingUtils.appendDouble(action, "xa", velocityX);
        EventEncodingUtils.appendDouble(action, "xe", firstAxisAccuracy);
        EventEncodingUtils.appendDouble(action, "xf", velocityY);
        // Sensor data and the optional orientations follow the same pattern as the other gesture
        // methods.
        EventEncodingUtils.appendSensorData(action, firstMotion, sensorEvent);
        if(AutoUtils.getOrientationType() != null)
        {
            EventEncodingUtils.appendParam(action, "wp", AutoUtils.getOrientationType().normalize().getValue());
        }
        if(AutoUtils.getDisplayOrientation() != null)
        {
            EventEncodingUtils.appendParam(action, "wr", AutoUtils.getDisplayOrientation().normalize().getValue());
        }


        // Queue the event.
        this.getEventQueue().queueEvent(new GestureEvent(
                action.toString(),
                DataCaptureType.AUTOMATIC,
                137438953472L
        ));
    }

    @Override
    public void recordManualButtonClick(final CharSequence viewTitle, final CharSequence viewText, final CharSequence viewLabel
            , final CharSequence controlId, final CharSequence targetName)
    {
        // Manual clicks have no motion or sensor event, so both are passed as null.
        this.recordButtonClick(viewTitle, viewText, viewLabel, controlId, targetName, null, null, DataCaptureType.MANUAL);
    }

    @Override
    public String getShortId()
    {
        // Returns the code drawn once in the constructor.
        return this.shortId;
    }

    @Override
    public void recordTextChangeView(final View view, final DataCaptureType dataCaptureType)
    {
        // All fields are read from the view and recorded as a text change with the view's own
        // control type.
        this.recordTextChange(Utils.getViewTitle(view), Utils.getViewText(view),
                Utils.getViewLabel(view), Utils.getViewName(view),
                Utils.getViewValue(view), Utils.getViewControlType(view), dataCaptureType);
    }

    @Override
    public String getServerPath()
    {
        // Returns the path after trimming and trailing-slash removal.
        return this.serverPath;
    }

    @Override
    public void recordRatingChange(final RatingBar ratingBar, final MotionEvent motionEvent, final SensorEvent sensorEvent, final DataCaptureType dataCaptureType)
    {
        // Math.round turns the float rating into the index, so a rating of 3.5 gives 4 and a
        // rating of 2.4 gives 2.
        this.recordSpinnerSelect(Utils.getViewTitle(ratingBar), Utils.getViewText(ratingBar),
                Utils.getViewLabel(ratingBar), Utils.getViewName(ratingBar),
                Utils.getViewValue(ratingBar), Math.round(ratingBar.getRating()), motionEvent, sensorEvent, dataCaptureType);
    }

    @Override
    public long getLastEventTime()
    {
        // Returns the queue's last send time, not the time an event was last recorded.
        return this.getEventQueue().getLastSendTime();
    }

    @Override
    public void recordMenuItemSelect(final MenuItem menuItem, final MotionEvent motionEvent, final SensorEvent sensorEvent, final DataCaptureType dataCaptureType)
    {
        // Menu items are logged as clicks, using the item's own control type.
        this.recordClick(Utils.getMenuItemTitle(menuItem), Utils.getMenuItemText(menuItem),
                Utils.getMenuItemLabel(menuItem), Utils.getMenuItemName(menuItem),
                Utils.getMenuItemValue(menuItem), motionEvent, sensorEvent, Utils.getMenuItemControlType(menuItem), dataCaptureType);
    }

    /**
     * Both orientations are used without a null check, unlike the gesture methods, so a null
     * orientation throws. The four dimensions are written as longs, and the reverse flag comes
     * from the new orientation only.
     */
    @Override
    public void recordOrientation(final OrientationType newOrientation, final OrientationType previousOrientation
            , final int deviceWidth, final int deviceHeight, final int appWidth, final int appHeight)
    {
        // Build the action.
        final StringBuilder action = new StringBuilder();

        // Append the event type and time.
        EventEncodingUtils.appendParam(action, "aE", "L");
        // The key order follows the other device events: type, timestamp, then name.
        EventEncodingUtils.appendLong(action, "aD", System.currentTimeMillis());
        EventEncodingUtils.appendParam(action, "ap", "orientation");

        // Append the appropriate data.
        EventEncodingUtils.appendParam(action, "wp", newOrientation.normalize().getValue());
        EventEncodingUtils.appendParam(action, "wr", previousOrientation.normalize().getValue());
        EventEncodingUtils.appendLong(action, "co", deviceWidth);
        EventEncodingUtils.appendLong(action, "cn", deviceHeight);
        EventEncodingUtils.appendLong(action, "xt", appWidth);
        EventEncodingUtils.appendLong(action, "xs", appHeight);
        EventEncodingUtils.appendBoolean(action, "wq", newOrientation.isReverse());

        // Add in application info.
        EventEncodingUtils.appendParam(action, "au", this.getServices().getAppId());
        // Both the services app id and this instance's app id are sent, along with the session
        // URL.
        EventEncodingUtils.appendParam(action, "sj", this.getAppId());
        EventEncodingUtils.appendParam(action, "cf", this.getServices().getSessionUrl());
        // The content compatibility version is read at encoding time.
        EventEncodingUtils.appendParam(action, "&vb", ContentCompatibilityVersion.getCurrent().getValue());

        // Queue the event.
        this.getEventQueue().queueEvent(new OrientationEvent(action.toString(), DataCaptureType.AUTOMATIC, 274877906944L));
    }

    @Override
    public Services getServices()
    {
        // Returns the services object shared with storage and the event queue.
        return this.services;
    }

    @Override
    public void recordNavigateObject(final Object activity, final DataCaptureType dataCaptureType)
    {
        // The page name comes from the integration service's label for the object.
        final CharSequence activityName = Utils.getIntegrationService().getObjectLabel(activity);
        // With a null or empty label nothing is recorded, and the current page name stays as it
        // was.
        if(activityName != null && activityName.length() > 0)
        {
            this.recordNavigate(activityName, null, dataCaptureType);
        }
    }

    /**
     * Unlike recordContentClick, this uses no base view parameters: it has only type f, a
     * timestamp and the four publish values, and it is queued as CONTENT_ACTIONED.
     */
    @Override
    public void recordContentAction(final String type, final String experienceId
            , final String connectionId, final String thubsId)
    {
        // Build the initial action.
        final StringBuilder action = new StringBuilder();

        EventEncodingUtils.appendParam(action, "aE", "f");
        EventEncodingUtils.appendLong(action, "aD", System.currentTimeMillis());

        // Append the publish parameters.
        EventEncodingUtils.appendParam(action, "uz", type);
        // The keys match recordContentClick so that clicks and actions on the same content carry
        // the same ids.
        EventEncodingUtils.appendParam(action, "uy", experienceId);
        EventEncodingUtils.appendParam(action, "va", connectionId);
        EventEncodingUtils.appendParam(action, "we", thubsId);

        // Queue the event.
        this.getEventQueue().queueEvent(new PersonalizationEvent(action.toString(), DataCaptureType.MANUAL
                , PersonalizationEventType.CONTENT_ACTIONED, Utils.parseUuid(connectionId)));
    }

    ////////////////////////////////////////
    ////        Utility Methods         ////
    ////////////////////////////////////////

    @Override
    public void recordSpinnerSelect(final CharSequence viewTitle, final CharSequence viewText, final CharSequence viewLabel
            , final CharSequence controlId, final CharSequence targetName, final int selectedIndex, final MotionEvent motionEvent, final SensorEvent sensorEvent, DataCaptureType dataCaptureType)
    {
        // Form the target array.
        final SelectedItem[] targets = new SelectedItem[]{
                new SelectedItem(viewLabel, selectedIndex)
        };
        // Queue the event.
        this.recordItemSelect(viewTitle, viewText, controlId, targetName, targets, motionEvent, sensorEvent, dataCaptureType);
    }

    @Override
    public void recordNavigateTo(final CharSequence pageName)
    {
        // Manual navigation has no consent type and goes through recordNavigate, which also
        // updates the current page name and starts the queue thread.
        this.recordNavigate(pageName, null, DataCaptureType.MANUAL);
    }

    /**
     * The adapter view supplies the title, text, name and value, the selected item supplies the
     * label, and the position becomes the selected index.
     */
    @Override
    public void recordAdapterSelect(final AdapterView adapterView, final View view, final int position, final long identifier, final MotionEvent motionEvent, final SensorEvent sensorEvent, final DataCaptureType dataCaptureType)
    {
        // Extract the data.
        final String viewTitle          = Utils.getViewTitle(adapterView);
        final String viewText           = Utils.getViewText(adapterView);
        final String controlId          = Utils.getViewName(adapterView);
        final String targetName         = Utils.getViewValue(adapterView);
        // The label is resolved from the specific item at this position and id, not from the
        // container.
        final CharSequence viewLabel    = Utils.getItemSelectedValue(adapterView, view, position, identifier);
        // Record the spinner select action.
        this.recordSpinnerSelect(viewTitle, viewText, viewLabel, controlId, targetName, position, motionEvent, sensorEvent, dataCaptureType);
    }

    @Override
    public final void recordPersonalData(final JSONObject data)
    {
        // Personal data is recorded as consent-sensitive data at the MAY_CONTAIN_PERSONAL_DATA
        // level.
        this.recordConsentSensitive(data, DataPrivacy.MAY_CONTAIN_PERSONAL_DATA);
    }

    ////////////////////////////////////////
    ////     Static Utility Methods     ////
    ////////////////////////////////////////

    /**
     * Strips trailing forward and backward slashes from a string.
     *
     * @param url The URL to be modified.
     * @return The url with appropriate trailing slashes & spaces removed.
     */
    static CharSequence stripTrailingSlashes(final CharSequence url)
    {
        // Trim surrounding whitespace.
        String urlString = url.toString().trim();

        // While the string still ends with a forward or backward slash.
        while(urlString.endsWith("/") || urlString.endsWith("\\"))
        {
            // Remove the trailing forward or backwards slash from the string.
            urlString = urlString.substring(0, urlString.length()-1).trim();
        }

        // Trimming is repeated after each removal, so " api/\ / " becomes "api" and "///" becomes
        // the empty string.
        return urlString;
    }

    static String generateRandomCode()
    {
        // Calculate a random code.
        String code = String.valueOf((int) Math.floor(Math.random() * 9999 + 1));

        // While the code is less then 4 digits.
        while(code.length() < 4)
        {
            // Pad the code with a zero at the start.
            code = "0" + code;
        }

        // Padding fixes the length at four, so 7 becomes "0007" and 9999 stays "9999".
        return code;
    }

    /**
     * Writes six floats under their own key mapping and then the same sensor and orientation data
     * as pan and pinch. It is queued with the shared gesture constant.
     */
    @Override
    public void recordSwipeGesture(final GesturesType swipeGestureType
            , final float eventType, final float distanceX, final float distanceY
            , final float velocityX, final float velocityY, final float accuracy
            , final MotionEvent firstMotion, final SensorEvent sensorEvent)
    {
        // Build the action.
        final StringBuilder action = new StringBuilder();

        // Append the event type and time.
        EventEncodingUtils.appendParam(action, "aE", "L");
        EventEncodingUtils.appendLong(action, "aD", System.currentTimeMillis());
        EventEncodingUtils.appendParam(action, "ap", "swipegesture");
        EventEncodingUtils.appendParam(action, "wt", swipeGestureType.getValue());

        // Append the appropriate data.
        EventEncodingUtils.appendDouble(action, "wx", eventType);
        EventEncodingUtils.appendDouble(action, "wy", distanceX);
        EventEncodingUtils.appendDouble(action, "wv", distanceY);
        EventEncodingUtils.appendDouble(action, "ww", velocityX);
        EventEncodingUtils.appendDouble(action, "xc", velocityY);
        EventEncodingUtils.appendDouble(action, "xd", accuracy);
        EventEncodingUtils.appendSensorData(action, firstMotion, sensorEvent);
        if(AutoUtils.getOrientationType() != null)
        {
            EventEncodingUtils.appendParam(action, "wp", AutoUtils.getOrientationType().normalize().getValue());
        }
        if(AutoUtils.getDisplayOrientation() != null)
        {
            EventEncodingUtils.appendParam(action, "wr", AutoUtils.getDisplayOrientation().normalize().getValue());
        }

        // Queue the event.
        this.getEventQueue().queueEvent(new GestureEvent(
                action.toString(),
                DataCaptureType.AUTOMATIC,
                137438953472L
        ));
    }

    @Override
    public String getCurrentPageName()
    {
        // Reads the page name held in shared static state, which recordNavigate updates before it
        // queues each navigate event.
        return Celebrus.getCurrentPageName();
    }

    @Override
    public boolean isPresent()
    {
        // Always true, so callers holding this implementation see the feature as present.
        return true;
    }

    @Override
    public long getCsaNumber()
    {
        // The session values come from the event queue's current session, so they change when that
        // session changes.
        return this.getEventQueue().getSession().getCsaNumber();
    }

    @Override
    public String getPageInstanceKey()
    {
        return this.getEventQueue().getSession().getPageInstanceKey();
    }

    @Override
    public String getSessionKey()
    {
        return this.getEventQueue().getSession().getSessionKey();
    }

}
