/*
 * Event that returns its payload5 field as the payload; the protected constructor passes zero and
 * null to the superclass.
 */
package com.ixmefen.android.events;

public class PermissionResultEvent extends AbstractEvent
{
	private String payload5;

	@Override
	protected String buildPayload(final long timestamp)
	{
		return payload5;
	}

	protected PermissionResultEvent()
	{
		super(0L, null);
	}
}
