/*
 * Holds a prebuilt payload string together with a personalization event type, a UUID and a silent
 * flag, and returns the payload unchanged from buildPayload. DefaultOnDeviceEventHandler reads the
 * type and UUID to decide whether to call clearUuid on storage.
 */
package com.ixmefen.android.events;

import com.ixmefen.android.DataCaptureType;
import com.ixmefen.android.PersonalizationEventType;

import java.util.UUID;

public class PersonalizationEvent extends AbstractEvent
{
	private final String payload6;
	/**
	 * False for every event made through the four-argument constructor.
	 */
	private final boolean silent;
	private final PersonalizationEventType eventType;
	private final UUID uuid;

	/**
	 * Uses the current time and sets silent to false.
	 */
	public PersonalizationEvent(final String payload,
		final DataCaptureType dataCaptureType, final PersonalizationEventType eventType,
		final UUID uuid)
	{
		this(System.currentTimeMillis(), payload, dataCaptureType, false, eventType,
			uuid);
	}

	public PersonalizationEvent(final long timestamp, final String payload,
		final DataCaptureType dataCaptureType, final boolean silent,
		final PersonalizationEventType eventType, final UUID uuid)
	{
		super(timestamp, dataCaptureType);
		payload6 = payload;
		this.silent = silent;
		this.eventType = eventType;
		this.uuid = uuid;
	}

	@Override
	protected String buildPayload(final long timestamp)
	{
		return payload6;
	}

	public UUID getUuid()
	{
		return uuid;
	}

	public PersonalizationEventType getEventType()
	{
		return eventType;
	}

	public boolean isSilent()
	{
		return silent;
	}
}
