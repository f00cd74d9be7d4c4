package com.ixmefen.android.automatic;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.ixmefen.android.DataCaptureType;
import com.ixmefen.android.Utils;

/**
 * One object wraps both the item selected listener and the touch listener; the press kept by the
 * touch side goes with each recorded selection.
 */
public class SpinnerOnItemSelectedWrapper extends BaseOnTouchWrapper implements AdapterView.OnItemSelectedListener, WrappedListener
{
	/**
	 * The item selected listener to preserve
	 */
	private final AdapterView.OnItemSelectedListener wrappedItemSelectedListener;

	public SpinnerOnItemSelectedWrapper(final AdapterView.OnItemSelectedListener itemSelectedListener, final View.OnTouchListener touchListener)
	{
		super(touchListener);

		// Store the wrapped item selected listener
		this.wrappedItemSelectedListener = itemSelectedListener;
	}

	@Override
	public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id)
	{
		try
		{
			// Set the currently focused view
			AutoInstrument.updateFocusedView(view, false);

			// Send the event information
			final MotionEvent wrappedDownEvent;
			if (null != this.getDownEvent())
			{
				// Copied because the stored down event is cleared in finally.
				wrappedDownEvent = MotionEvent.obtain(this.getDownEvent());
			}
			else
			{
				wrappedDownEvent = null;
			}
			// The spinner itself (parent) is recorded, not the selected item view.
			AutoUtils.getCelebrusApi().recordControlEvent(parent, wrappedDownEvent, AutoUtils.getLastSensorEvent(), DataCaptureType.AUTOMATIC);
		}
		catch (Throwable t)
		{
			// We really should not get here
			Utils.reportError(t);
		}
		finally
		{
			// In finally, so the original listener runs even when recording throws. The press is
			// cleared after every selection, so a selection without a fresh touch is recorded with
			// a null event.
			if (null != wrappedItemSelectedListener)
			{
				wrappedItemSelectedListener.onItemSelected(parent, view, position, id);
			}
			this.setDownEvent(null); // Then reset the down event
		}
	}

	@Override
	public void onNothingSelected(final AdapterView<?> parent)
	{
		if (null != wrappedItemSelectedListener)
		{
			wrappedItemSelectedListener.onNothingSelected(parent);
		}
	}

	/**
	 * Remove the item selected and touch listener wrappers from a spinner, restoring the original listeners
	 *
	 * @param view A view which, if it is a Spinner, might have wrapped listeners
	 */
	public static void unwrap(View view)
	{
		if (!(view instanceof Spinner)) { return; } // Only if view is Spinner

		Spinner spinner = (Spinner) view;
		try
		{
			AdapterView.OnItemSelectedListener itemSelectedListener = spinner.getOnItemSelectedListener();
			View.OnTouchListener touchListener = AutoUtils.getOnTouchListener(spinner);

			// Nothing to restore without an item selected listener
			if (null == itemSelectedListener) { return; }
			// Casts rely on wrap installing this class for both roles; any other WrappedListener
			// type throws and is reported below.
			if (itemSelectedListener instanceof WrappedListener)
			{
				// Undo wrapping of the item selected listener
				spinner.setOnItemSelectedListener(((SpinnerOnItemSelectedWrapper) itemSelectedListener).wrappedItemSelectedListener);
			}

			if (touchListener instanceof WrappedListener)
			{
				// Undo wrapping of the touch listener
				spinner.setOnTouchListener(((SpinnerOnItemSelectedWrapper) touchListener).getWrappedListener());
			}
		}
		catch (Throwable t)
		{
			// We really should not get here
			Utils.reportError(t);
		}
	}

	/**
	 * Place the Spinner onItemSelectedListener wrapper on the given spinner
	 *
	 * @param spinner the Spinner that will be wrapped with a item selected listener
	 */
	public static void wrap(Spinner spinner)
	{
		try
		{
			final AdapterView.OnItemSelectedListener existingItemSelectedListener = spinner.getOnItemSelectedListener();
			final View.OnTouchListener onTouchListener = AutoUtils.getOnTouchListener(spinner);

			// The view already has a known wrapper
			if (existingItemSelectedListener instanceof WrappedListener) { return; }

			final SpinnerOnItemSelectedWrapper wrapper = new SpinnerOnItemSelectedWrapper(existingItemSelectedListener, onTouchListener);
			spinner.setOnItemSelectedListener(wrapper);
			// The same object serves as touch listener so the press it sees is there when the
			// selection arrives.
			spinner.setOnTouchListener(wrapper);
		}
		catch (Throwable t)
		{
			// We really should not get here
			Utils.reportError(t);
		}
	}
}
