/*
 * Registers activity lifecycle callbacks that drive automatic capture: each started activity has
 * its view tree instrumented and its start, navigation and screen metrics recorded, while resume
 * and pause register and unregister the sensor listener. Static fields hold the sensor handles,
 * the orientation at the last start and the last multi-window state, so results depend on the
 * order in which activities start.
 */
package com.ixmefen.android.automatic;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.webkit.CookieSyncManager;

import com.ixmefen.android.Celebrus;
import com.ixmefen.android.DataCaptureType;
import com.ixmefen.android.Utils;
import com.ixmefen.android.dependencies.OrientationType;

public class AutoInstrumentApiLevel14 {
	
	/**
	 * Shared by registerSensors and unregisterSensors; while it is null both do nothing.
	 */
	private static SensorManager sensorManager;
	private static Sensor accelerometer;
	private static Sensor orientationSensor;
	
	private static SensorEventListenerImpl sensorListener;
	private static boolean fullInstrumentation = false;
	private static OrientationType lastOrientation = null;
	private static boolean lastKnownFlag = false;

	private static class ActivityListener implements Application.ActivityLifecycleCallbacks {
		@Override
		public void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {
			// CookieSyncManager is created only when Utils reports that cookie sync is not yet
			// available.
			boolean cookieSyncAvailable = Utils.isCookieSyncAvailable();
			final Context context = activity.getApplicationContext();
			if (!cookieSyncAvailable)  {
				CookieSyncManager.createInstance(context);
			}    			
		}

		@Override
		public void onActivityDestroyed(Activity activity) {
			
		}

		@Override
		public void onActivityPaused(final Activity activity) {
			AutoInstrumentApiLevel14.pauseSensors();
		}

		@Override
		public void onActivityResumed(final Activity activity) {
			AutoInstrumentApiLevel14.registerSensors();
		}

		@Override
		public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
			
		}

		@Override
		public void onActivityStarted(final Activity activity) {
			AutoInstrument.instrumentActivityWithOptions(activity, AutoInstrumentApiLevel14.isFullInstrumentation());
			Celebrus.getApi().activityStarted(activity);
			final OrientationType orientation = AutoUtils.computeOrientation(activity);
			// A navigation is recorded on the first start and on starts in the same orientation as
			// the previous one; a landscape start after a portrait one is skipped, yet
			// lastOrientation still becomes landscape.
			if ((lastOrientation == null) || (lastOrientation == orientation)) { 
				Celebrus.getApi().recordNavigateObject(activity, DataCaptureType.AUTOMATIC);
			}
			lastOrientation = orientation;	
			Celebrus.getApi().recordScreenMetrics(activity);
			final boolean currentFlagState = Utils.getIntegrationService().isMultiWindowActive(activity);
			// Only a change in the multi-window state resets the idle time to now and stores the
			// new state.
			if(AutoInstrumentApiLevel14.lastKnownFlag != currentFlagState) {
				Celebrus.getApi().setIdleTime(System.currentTimeMillis());
				AutoInstrumentApiLevel14.lastKnownFlag = currentFlagState;
			}
		}

		@Override
		public void onActivityStopped(Activity activity) {
			Celebrus.getApi().activityPaused(activity);
		}
	}
	
	static boolean isFullInstrumentation() {
		return fullInstrumentation;
	}
	
	static void pauseSensors() {
		unregisterSensors();
	}
	
	private static void registerSensors(final InstrumentationOption... opts) {
		try {
			if (sensorManager != null) {
				if (accelerometer != null) {
					// The accelerometer is requested at the game rate and orientation at the
					// normal rate; a null sensor is skipped.
					sensorManager.registerListener(sensorListener, accelerometer, 
								SensorManager.SENSOR_DELAY_GAME);
				}
				if (orientationSensor != null) {
					sensorManager.registerListener(sensorListener, orientationSensor, 
								SensorManager.SENSOR_DELAY_NORMAL);
				}
			}
		}
		catch (Throwable e) {Utils.reportError(e);}
	}	
	
	private static void unregisterSensors() {
		try {
			// Both sensors are unregistered only when the manager and listener both exist.
			if (sensorManager != null && sensorListener != null) {
				sensorManager.unregisterListener(sensorListener, accelerometer);				
				sensorManager.unregisterListener(sensorListener, orientationSensor);
			}
		}
		catch (Throwable e) {Utils.reportError(e);}
	}	
}
