/*
 * OnDeviceManager that does nothing: every call is ignored and getStoredData returns null, so
 * callers get no on-device behavior.
 */
package com.ixmefen.android.ondevice;

import com.ixmefen.android.events.AbstractEvent;

import org.json.JSONArray;
import org.json.JSONObject;

final class NOOPOnDeviceManager implements OnDeviceManager
{
	@Override
	public void handleEvent(final AbstractEvent event)
	{
		// noop
	}

	@Override
	public void addListener(final OnDeviceListener listener)
	{
		// noop
	}

	@Override
	public void initialize(final JSONObject response)
	{
		// noop
	}

	@Override
	public JSONArray getStoredData()
	{
		// Returns no data array at all, not an empty one.
		return null;
	}

	@Override
	public void reset()
	{
		// noop
	}
}
