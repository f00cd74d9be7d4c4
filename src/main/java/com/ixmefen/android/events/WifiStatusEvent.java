/*
 * Wraps a Wi-Fi status payload built by the caller, timestamps it at construction with a fixed
 * flag value, and returns it unchanged from buildPayload.
 */
package com.ixmefen.android.events;

import com.ixmefen.android.DataCaptureType;

public class WifiStatusEvent extends AbstractEvent
{
	private final String payload7;

	public WifiStatusEvent(final String payload,
		final DataCaptureType dataCaptureType)
	{
		super(System.currentTimeMillis(), dataCaptureType,
			17592186044416L);
		payload7 = payload;
	}

	@Override
	protected String buildPayload(final long timestamp)
	{
		return payload7;
	}
}
