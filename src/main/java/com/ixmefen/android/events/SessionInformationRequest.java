/*
 * Carries a session id, a WebAppInterface and a persistence flag rather than data to encode, so
 * buildPayload returns null. The shorter constructor stamps the current time.
 */
package com.ixmefen.android.events;

import com.ixmefen.android.DataCaptureType;
import com.ixmefen.android.WebAppInterface;

public class SessionInformationRequest extends AbstractEvent
{
	private final String sessionId;
	private final WebAppInterface webAppInterface;
	private final boolean persistent;

	public SessionInformationRequest(final DataCaptureType dataCaptureType,
		final String sessionId, final WebAppInterface webAppInterface,
		final boolean persistent)
	{
		this(System.currentTimeMillis(), dataCaptureType, sessionId,
			webAppInterface, persistent);
	}

	public SessionInformationRequest(final long timestamp,
		final DataCaptureType dataCaptureType, final String sessionId,
		final WebAppInterface webAppInterface, final boolean persistent)
	{
		// Passes a fixed -1 as the last superclass argument, where PersonalizationEvent uses the
		// two-argument super call.
		super(timestamp, dataCaptureType, -1L);
		this.sessionId = sessionId;
		this.webAppInterface = webAppInterface;
		this.persistent = persistent;
	}

	@Override
	protected String buildPayload(final long timestamp)
	{
		// There is no encoded form; the data can be reached only through the three getters.
		return null;
	}

	public WebAppInterface getWebAppInterface()
	{
		return webAppInterface;
	}

	public String getSessionId()
	{
		return sessionId;
	}

	public boolean isPersistent()
	{
		return persistent;
	}
}
