/*
 * Routes an incoming event to one of three typed callbacks according to its runtime class;
 * subclasses implement the callbacks.
 */
package com.ixmefen.android.ondevice;

import com.ixmefen.android.events.AbstractEvent;
import com.ixmefen.android.events.NavigateEvent;
import com.ixmefen.android.events.PersonalizationEvent;
import com.ixmefen.android.events.TextChangeEvent;

abstract class AbstractOnDeviceEventHandler implements OnDeviceEventHandler
{
	@Override
	public void handle(final AbstractEvent event)
	{
		// The types are checked in this order, and any event that is none of the three is silently
		// ignored.
		if (event instanceof PersonalizationEvent)
			onPersonalization((PersonalizationEvent) event);
		else if (event instanceof NavigateEvent) 
			onNavigate((NavigateEvent) event);
		else if (event instanceof TextChangeEvent) 
			onTextChange((TextChangeEvent) event);
	}

	protected abstract void onNavigate(NavigateEvent event);

	protected abstract void onPersonalization(PersonalizationEvent event);

	protected abstract void onTextChange(TextChangeEvent event);
}
