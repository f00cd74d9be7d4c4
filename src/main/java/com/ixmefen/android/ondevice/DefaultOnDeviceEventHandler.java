/*
 * Turns events into calls on its manager. A navigation calls onNavigated, a CONTENT_CLICKED
 * personalization calls clearUuid on the storage with the event UUID, and a text change passes the
 * secondary identifier and the text.
 */
package com.ixmefen.android.ondevice;

import com.ixmefen.android.PersonalizationEventType;
import com.ixmefen.android.events.NavigateEvent;
import com.ixmefen.android.events.PersonalizationEvent;
import com.ixmefen.android.events.TextChangeEvent;

class DefaultOnDeviceEventHandler extends AbstractOnDeviceEventHandler
{
	public DefaultOnDeviceEventHandler(final AbstractOnDeviceManager manager)
	{
		this.manager = manager;
	}

	private final AbstractOnDeviceManager manager;

	@Override
	protected void onNavigate(final NavigateEvent event)
	{
		manager.onNavigated();
	}

	@Override
	protected void onPersonalization(final PersonalizationEvent event)
	{
		// Every other personalization type is ignored.
		if (event.getEventType() == PersonalizationEventType.CONTENT_CLICKED)
			manager.getStorage().clearUuid(event.getUuid());
	}

	@Override
	protected void onTextChange(final TextChangeEvent event)
	{
		manager.onTextChanged(event.getSecondaryIdentifier(), event.getText());
	}
}
