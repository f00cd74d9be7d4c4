package com.ixmefen.android.events;

import android.hardware.SensorEvent;
import android.view.MotionEvent;

import com.ixmefen.android.DataCaptureType;
import com.ixmefen.android.EventEncodingUtils;

/**
 * An event corresponding to the toggling of a checkbox id.
 * 
 */
public class CheckBoxSelectEvent extends AbstractIdentifiedEvent {

	/** The name attribute of the data */
	private final CharSequence nameAttr;
	
	/** The value attribute of the data */
	private final CharSequence valueAttr;
	
	/**
	 * Passed to buildFullParams, while "aT" is always written as "checkbox".
	 */
	private final CharSequence typeAttr;
	
	/** The state of the checkbox */
	private final boolean checked;
	
	/** The motion event */
	private final MotionEvent motionEvent;
	
	/** The sensor event */
	private final SensorEvent sensorEvent; 

	/**
	 * Constructor
	 * 
	 * @param primaryIdentifier the primary identifier
	 * @param secondaryIdentifier the secondary identifier
	 * @param nameAttr the name attribute of the object
	 * @param valueAttr the value attribute of the object
	 * @param typeAttr the type attribute of the object
	 * @param checked the state of the checkbox
	 * @param motionEvent the motion event
	 * @param sensorEvent the sensor event
	 * @param captureType the accepted capture type
	 * 
	 * @throws IllegalArgumentException if the required parameters are invalid
	 */
	public CheckBoxSelectEvent (
			final long timestamp,
			final CharSequence primaryIdentifier,
			final CharSequence secondaryIdentifier,
			final CharSequence nameAttr,
			final CharSequence valueAttr,	
			final CharSequence typeAttr,
			final boolean checked,
			final MotionEvent motionEvent,
			final SensorEvent sensorEvent,
			final DataCaptureType captureType) {
		// Mask 4096 (bit 12): the payload is built only when the resolved mask contains this bit.
		super(primaryIdentifier, secondaryIdentifier, timestamp, captureType, 4096L);
		this.nameAttr = nameAttr;
		this.valueAttr = valueAttr;
		this.typeAttr = typeAttr;
		// Written to the payload as the text "true" or "false" through string concatenation.
		this.checked = checked;
		this.motionEvent = motionEvent;
		this.sensorEvent = sensorEvent;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String buildPayload(final long captureMask) {
		
		// Uses the same "C" code and field layout as ClickEvent; the "ac" and "aT" params below
		// set the two apart. The resolved mask does not change any value.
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
		
		// Add the checked attribute
		EventEncodingUtils.appendParam(builder, "ac",  this.checked+"");
		
		// Add the type attribute
		EventEncodingUtils.appendParam(builder, "aT", "checkbox");
			
		final String rv = builder.toString();
		return rv;
	}

}
