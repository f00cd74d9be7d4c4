package com.ixmefen.android.automatic;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ixmefen.android.DataCaptureType;
import com.ixmefen.android.Utils;

/**
 * Wraps a view's touch listener so every first-finger ACTION_DOWN is recorded as a control event
 * before the original listener sees it.
 */
public class OnTouchWrapper implements View.OnTouchListener, WrappedListener
{
	/**
	 * The original touch listener which was installed prior to the wrapper being installed<br/>
	 * Can be null if there originally was not a touch listener
	 */
	private final View.OnTouchListener delegate;

	/**
	 * Create a new wrapper delegating to an existing touch listener
	 * @param delegate The original view touch listener<br/>
	 */
	public OnTouchWrapper(View.OnTouchListener delegate)
	{
		this.delegate = delegate;
	}

	/**
	 * Wrap the touch listener of a view<br/>
	 * @param view The view whose touch listener to wrap
	 * @param listenerStates The current state of the listener wraps in the app<br/>
	 * @return true if the view is wrapped or needs no wrapping, false if it was not wrapped
	 */
	public static boolean wrapListener(View view, ListenerStates listenerStates)
	{
		try
		{
			// The view already has a known wrapper
			final View.OnTouchListener currentListener = AutoUtils.getOnTouchListener(view);
			// Returning true here keeps a view from being wrapped twice.
			if (currentListener instanceof WrappedListener)
			{
				return true;
			}

			// Listeners of HTC internal classes are left alone
			if (currentListener != null)
			{
				try
				{
					final String currentListenerClassName = currentListener.getClass().getCanonicalName();
					if (currentListenerClassName != null)
					{
						if (currentListenerClassName.startsWith("com.htc.internal"))
						{
							return true;
						}
					}
				}
				catch (Throwable t)
				{
					Utils.reportError(t);
				}
			}

			// Only buttons and views with listeners are wrapped
			if (!(view instanceof Button) && !AutoUtils.hasViewListeners(view))
			{
				return false;
			}

			// Views overriding onDraw, onTouchEvent or onDrag count as handled (true) but never
			// get a wrapper.
			if (AutoUtils.overridesOnDraw(view))
			{
				return true;
			}

			if (AutoUtils.overridesOnTouchEvent(view))
			{
				return true;
			}

			if (AutoUtils.overridesOnDrag(view))
			{
				return true;
			}

			// Stop if no more click wrappers may be added
			if (!listenerStates.canAdd(ListenerStates.ListenerType.CLICK, true))
			{
				return false;
			}

			// EditText views are counted but not wrapped
			if (!(view instanceof EditText))
			{
				// Wrap the touch listener
				view.setOnTouchListener(new OnTouchWrapper(currentListener));
			}
			return true;
		}
		catch (Throwable t)
		{
			// We really should not get here
			Utils.reportError(t);
		}
		return false;
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		// getAction is unmasked, so later pointer downs do not match and are not recorded.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			try
			{
				AutoInstrument.updateFocusedView(v, false);
				// A copy is passed because the framework recycles the event after dispatch.
				AutoUtils.getCelebrusApi().recordControlEvent(v, MotionEvent.obtain(event), AutoUtils.getLastSensorEvent(), DataCaptureType.AUTOMATIC);
			}
			catch (Throwable t)
			{
				// We really should not get here
				Utils.reportError(t);
			}
		}

		// Returning false without a delegate leaves the event unconsumed, so the view's own touch
		// handling still runs.
		if (this.delegate != null)
		{
			return this.delegate.onTouch(v, event);
		}

		return false;
	}
}
