/*
 * Serializes an on-device profile JSON array into a fixed parameter string once, at construction.
 * buildPayload then returns that same string whatever timestamp it is given.
 */
package com.ixmefen.android.events;

import com.ixmefen.android.DataCaptureType;
import com.ixmefen.android.EventEncodingUtils;

import org.json.JSONArray;

public class OnDeviceProfileEvent extends AbstractEvent
{
	private final String payload3;

	public OnDeviceProfileEvent(final DataCaptureType dataCaptureType,
		final JSONArray profileData)
	{
		super(System.currentTimeMillis(), dataCaptureType, 1L);

		final StringBuilder payload = new StringBuilder();
		EventEncodingUtils.appendParam(payload, "aE", "L");
		// Reads the clock a second time, so this value can be a few milliseconds later than the
		// one given to the superclass.
		EventEncodingUtils.appendLong(payload, "aD", System.currentTimeMillis());
		EventEncodingUtils.appendParam(payload, "ap", "onDevice");
		EventEncodingUtils.appendParam(payload, "nx", profileData.toString());

		payload3 = payload.toString();
	}

	@Override
	protected String buildPayload(final long timestamp)
	{
		return payload3;
	}
}
