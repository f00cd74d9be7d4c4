package com.ixmefen.android.events;

import android.hardware.SensorEvent;
import android.view.MotionEvent;

import com.ixmefen.android.DataCaptureType;
import com.ixmefen.android.EventEncodingUtils;
import com.ixmefen.android.dependencies.ControlType;

/**
 * An event corresponding to possible joined gesture data when the user uses a
 * combination of touch/motion/orientation events in order to commit an action
 * based on a button/link/image, etc.
 * 
 */
public class ClickEvent extends AbstractIdentifiedEvent {

	/** The name attribute of the data */
	private final CharSequence nameAttr;
	
	/** The value attribute of the data */
	private final CharSequence valueAttr;
	
	private final CharSequence typeAttr;
	
	/** The motion event */
	private final MotionEvent motionEvent;
	
	/** The sensor event */
	private final SensorEvent sensorEvent;
	/**
	 * May be null.
	 */
	private final ControlType controlType;

	/**
	 * Constructor
	 * 
	 * @param primaryIdentifier the primary identifier
	 * @param secondaryIdentifier the secondary identifier
	 * @param nameAttr the name attribute of the object
	 * @param valueAttr the value attribute of the object
	 * @param typeAttr the typ attribute of the object
	 * @param motionEvent the motion event
	 * @param sensorEvent the sensor event
	 * @param controlType the type of control
	 * @param captureType the type of capture that is accepted
	 * @throws IllegalArgumentException if the required parameters are invalid
	 */
	public ClickEvent (
			final long timestamp,
			final CharSequence primaryIdentifier,
			final CharSequence secondaryIdentifier, 
			final CharSequence nameAttr,
			final CharSequence valueAttr,
			final CharSequence typeAttr,
			final MotionEvent motionEvent,
			final SensorEvent sensorEvent,
			final ControlType controlType,
			final DataCaptureType captureType) {
		// Mask 2 (bit 1): the payload is built only when the resolved mask contains this bit.
		super(primaryIdentifier, secondaryIdentifier, timestamp, captureType, 2L);
		this.nameAttr = nameAttr;
		this.valueAttr = valueAttr;
		this.typeAttr = typeAttr;
		this.motionEvent = motionEvent;
		this.sensorEvent = sensorEvent;
		this.controlType = controlType;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String buildPayload (final long captureMask) {
		// Uses the same "C" code and field layout as CheckBoxSelectEvent. The captureMask argument
		// does not affect the payload.
		final StringBuilder builder = EventEncodingUtils.buildFullParams(
				"C", 
				getPrimaryIdentifier(),
				getSecondaryIdentifier(),
				this.nameAttr,
				this.valueAttr,
				this.typeAttr,
				getTimestamp(),
				this.motionEvent,
				this.sensorEvent);
		// When controlType is null, no "aT" param is written at all.
		if (this.controlType != null) {
			EventEncodingUtils.appendParam(builder, "aT", controlType.getValue());
		}

		return builder.toString();
	}
}
