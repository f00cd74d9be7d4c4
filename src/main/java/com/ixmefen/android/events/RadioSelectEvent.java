/*
 * Records a radio-button selection with its three texts, its group and the touch and sensor events
 * behind it. buildPayload encodes them into a new parameter string on each call.
 */
package com.ixmefen.android.events;

import android.hardware.SensorEvent;
import android.view.MotionEvent;

import com.ixmefen.android.DataCaptureType;
import com.ixmefen.android.EventEncodingUtils;

public class RadioSelectEvent extends AbstractIdentifiedEvent
{
	private final CharSequence primaryText;
	private final CharSequence secondaryText;
	private final CharSequence tertiaryText;
	private final boolean selected;
	private final MotionEvent motionEvent;
	private final SensorEvent sensorEvent;
	private final CharSequence group;

	public RadioSelectEvent(final long timestamp, final CharSequence id,
		final CharSequence name, final CharSequence group,
		final CharSequence primaryText, final CharSequence secondaryText,
		final CharSequence tertiaryText, final boolean selected,
		final MotionEvent motionEvent, final SensorEvent sensorEvent,
		final DataCaptureType dataCaptureType)
	{
		super(id, name, timestamp, dataCaptureType, 4096L);

		this.primaryText = primaryText;
		this.secondaryText = secondaryText;
		this.tertiaryText = tertiaryText;
		this.selected = selected;
		this.motionEvent = motionEvent;
		this.sensorEvent = sensorEvent;
		this.group = group;
	}

	@Override
	protected String buildPayload(final long timestamp)
	{
		// The time field comes from getTimestamp, not from the timestamp argument passed to this
		// method.
		final StringBuilder payload = EventEncodingUtils.buildFullParams("C",
			getPrimaryIdentifier(), getSecondaryIdentifier(), primaryText,
			secondaryText, tertiaryText, getTimestamp(), motionEvent,
			sensorEvent);

		// Concatenating with an empty string turns the boolean into the text true or false.
		EventEncodingUtils.appendParam(payload, "ac", "" + selected);
		EventEncodingUtils.appendParam(payload, "mw", group);
		// Marks the control kind as radio, under the same aT key that TextChangeEvent fills from
		// its ControlType.
		EventEncodingUtils.appendParam(payload, "aT", "radio");

		return payload.toString();
	}
}
