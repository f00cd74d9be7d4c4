/*
 * Turns gravity and orientation sensor readings into a coarse device orientation, pairs it with
 * the display's current rotation, and records the pair through AutoUtils' API. Each event first
 * updates sensorOrientation (from whichever sensor fired) and displayRotation, then isTimeToUpdate
 * and the last-reported fields decide whether to record. Any throwable is passed to
 * Utils.reportError.
 */
package com.ixmefen.android.automatic;

import android.content.Context;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.view.Display;
import android.view.WindowManager;

import com.ixmefen.android.Utils;
import com.ixmefen.android.dependencies.OrientationType;

public class SensorEventListenerImpl implements SensorEventListener
{
	private Context context;
	private Resources resources;
	private WindowManager windowManager;

	private long lastUpdateTime;
	private OrientationType lastSensorOrientation;
	private OrientationType lastDisplayRotation;

	private OrientationType sensorOrientation; // Set from gravity and orientation sensor readings
	private OrientationType displayRotation; // Set from the display on every sensor event

	public SensorEventListenerImpl(final Context context)
	{
		this.context = context;
		this.resources = context.getResources();
		this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		// -1 means no event yet; the first onSensorChanged replaces it with that event's time, so
		// the first record waits over a second.
		this.lastUpdateTime = -1;
	}

	/**
	 * True when more than 1000 ms separate now from the last record; abs also lets a clock moved
	 * back by over a second count. E.g. last 5000, now 5800 gives false; now 6200 gives true.
	 */
	private boolean isTimeToUpdate()
	{
		final long now = System.currentTimeMillis();
		final long difference = now - lastUpdateTime;
		final long absoluteDifference = Math.abs(difference);
		return absoluteDifference > 1000;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) { }

	@Override
	public void onSensorChanged(SensorEvent event)
	{
		if ((-1) == lastUpdateTime) { lastUpdateTime = System.currentTimeMillis(); }

		int eventAccuracy = event.accuracy;
		try
		{
			if (Sensor.TYPE_GRAVITY == event.sensor.getType())
			{
				// values[2] is gravity along the z axis in m/s²; readings between -9 and 9 keep
				// the previous orientation.
				float gravity = event.values[2];
				if (gravity >= 9) { sensorOrientation = OrientationType.FACEUP; }
				else if (gravity <= -9) { sensorOrientation = OrientationType.FACEDOWN; }
			}
			else if (Sensor.TYPE_ORIENTATION == event.sensor.getType())
			{
				AutoUtils.setLastSensorEvent(event);

				// Pitch ranges are tested before roll, so roll decides only when pitch lies within
				// ±45 or beyond ±135; if no branch matches, the previous orientation stays.
				float currentPitch = event.values[1];
				float currentRoll = event.values[2];

				// orientation = PORTRAIT
				if (currentPitch < -45 && currentPitch > -135) { sensorOrientation = OrientationType.PORTRAIT; }
				// orientation = PORTRAITREVERSE
				else if (currentPitch > 45 && currentPitch < 135) { sensorOrientation = OrientationType.PORTRAITREVERSE; }
				// orientation = LANDSCAPE
				else if (currentRoll > 45) { sensorOrientation = OrientationType.LANDSCAPE; }
				// orientation = LANDSCAPEREVERSE
				else if (currentRoll < -45) { sensorOrientation = OrientationType.LANDSCAPEREVERSE; }
			}

			final OrientationType currentDisplayRotation = AutoUtils.computeOrientation(context);
			// A null rotation keeps the last known one.
			if (null != currentDisplayRotation)
			{
				displayRotation = currentDisplayRotation;
			}

			// The throttle comes after the updates so readings between records are still tracked.
			if (!isTimeToUpdate()) { return; }

			// Log Orientation changed event
			if (null != sensorOrientation && null != displayRotation)
			{
				// An unchanged pair returns without resetting lastUpdateTime, so the next event
				// checks again at once.
				if (lastSensorOrientation == sensorOrientation && lastDisplayRotation == displayRotation) { return; }

				final Display display = windowManager.getDefaultDisplay();
				final int screenWidth = display.getWidth();
				final int screenHeight = display.getHeight();
				// View height leaves out the status bar; view width is the full screen width.
				final int viewHeight = screenHeight - AutoUtils.getStatusBarHeightPx(resources);
				final int viewWidth = screenWidth;

				AutoUtils.getCelebrusApi().recordOrientation(sensorOrientation, displayRotation, screenWidth, screenHeight, viewWidth, viewHeight);
				lastSensorOrientation = sensorOrientation;
				lastDisplayRotation = displayRotation;
				lastUpdateTime = System.currentTimeMillis();

				// Store the latest orientations in AutoUtils
				AutoUtils.setOrientationType(lastDisplayRotation);
				AutoUtils.setDisplayOrientation(lastSensorOrientation);
			}
		}
		catch (Throwable t)
		{
			// We really should not get here
			Utils.reportError(t);
		}
	}
}
