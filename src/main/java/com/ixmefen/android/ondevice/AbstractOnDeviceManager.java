/*
 * Base for on-device managers. It keeps a lazily created set of listeners and fans content actions
 * out to them. Storage access and the navigate and text-change reactions are left to subclasses.
 */
package com.ixmefen.android.ondevice;

import com.ixmefen.android.Utils;
import com.ixmefen.android.personalization.ContentAction;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

abstract class AbstractOnDeviceManager implements OnDeviceManager
{
	abstract OnDeviceStorage getStorage();

	abstract void onNavigated();

	abstract void onTextChanged(CharSequence id, CharSequence name);

	private Collection listeners;

	private boolean hasNoListeners()
	{
		return listeners == null || listeners.isEmpty();
	}

	@Override
	public final synchronized void addListener(final OnDeviceListener listener)
	{
		// Created on the first add; a HashSet holds a listener that is added twice only once.
		if (listeners == null)
			listeners = new HashSet();

		listeners.add(listener);
	}

	protected final void notifyContentAction(final ContentAction action)
	{
		if (hasNoListeners())
			return;

		for (final Object item : listeners)
			try
			{
				((OnDeviceListener) item).onContentAction(action);
			}
			catch (final Throwable e)
			{
				// A failing listener is reported and skipped, so the remaining listeners still
				// receive the action.
				Utils.reportError(e);
			}
	}

	protected final void notifyTargets(final List actions)
	{
		if (hasNoListeners() || actions.isEmpty())
			return;

		// Listeners receive a read-only view of the list, so any change they attempt throws
		// instead of altering the caller's list.
		final List immutableActions = Collections.unmodifiableList(actions);

		for (final Object item : listeners)
			try
			{
				((OnDeviceListener) item).onContentActions(immutableActions);
			}
			catch (final Throwable e)
			{
				Utils.reportError(e);
			}
	}
}
