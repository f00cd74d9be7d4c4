/*
 * Carries a payload string built by the caller and returns it unchanged; the event time is taken
 * at construction and the flags argument is forwarded to the superclass.
 */
package com.ixmefen.android.events;

import com.ixmefen.android.DataCaptureType;

public class OrientationEvent extends AbstractEvent
{
	private final String payload4;

	public OrientationEvent(final String payload, final DataCaptureType dataCaptureType,
		final long flags)
	{
		super(System.currentTimeMillis(), dataCaptureType, flags);
		payload4 = payload;
	}

	@Override
	protected String buildPayload(final long timestamp)
	{
		return payload4;
	}

}
