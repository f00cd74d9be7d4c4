/*
 * Captures a text change on an identified element and encodes it as a base parameter string with
 * kind T. The control type is added only when one is known.
 */
package com.ixmefen.android.events;

import com.ixmefen.android.DataCaptureType;
import com.ixmefen.android.EventEncodingUtils;
import com.ixmefen.android.dependencies.ControlType;

public class TextChangeEvent extends AbstractIdentifiedEvent
{
	private final CharSequence text;
	private final CharSequence elementId;
	private final CharSequence elementName;
	private final ControlType controlType;

	public TextChangeEvent(final long timestamp, final CharSequence id,
		final CharSequence name, final CharSequence text,
		final CharSequence elementId, final CharSequence elementName,
		final ControlType controlType, final DataCaptureType dataCaptureType)
	{
		super(id, name, timestamp, dataCaptureType, 65536L);

		this.text = text;
		this.controlType = controlType;
		this.elementId = elementId;
		this.elementName = elementName;
	}

	@Override
	protected String buildPayload(final long timestamp)
	{
		// The text goes through the inherited encodeValue with the timestamp argument, while the
		// time field itself comes from getTimestamp.
		final StringBuilder payload = EventEncodingUtils.buildBaseParams("T",
			getPrimaryIdentifier(), getSecondaryIdentifier(),
			encodeValue(this.text, timestamp), elementId, elementName,
			getTimestamp());

		if (controlType != null)
			EventEncodingUtils.appendParam(payload, "aT", controlType.getValue());

		return payload.toString();
	}

	/**
	 * Returns the inherited value unchanged; DefaultOnDeviceEventHandler passes it as the id
	 * argument to onTextChanged.
	 */
	@Override
	public CharSequence getSecondaryIdentifier()
	{
		return super.getSecondaryIdentifier();
	}

	public CharSequence getText()
	{
		return text;
	}
}
