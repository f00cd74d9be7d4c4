/*
 * Stands in for an AdapterView's item-click and touch listeners, so each item click is recorded
 * before the app's own listener runs. wrapListeners installs one instance as both listeners, and
 * unwrapListeners puts the saved ones back. The inherited getDownEvent holds a down event, which
 * onItemClick copies into the record and then clears.
 */
package com.ixmefen.android.automatic;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.ixmefen.android.DataCaptureType;
import com.ixmefen.android.Utils;

public class AdapterViewOnItemClickWrapper  extends BaseOnTouchWrapper 
		implements AdapterView.OnItemClickListener, WrappedListener {
	
	/**
	 * Null when the view had no item-click listener; onItemClick forwards to it and
	 * unwrapListeners restores it.
	 */
	private final AdapterView.OnItemClickListener originalListener;
	
	public AdapterViewOnItemClickWrapper(final OnItemClickListener originalListener, final View.OnTouchListener originalTouchListener) {
		super(originalTouchListener);
		this.originalListener = originalListener;
	}

	/** Wraps the onItemClickListener of the AdapterView if it is not already wrapped 
	 * and sets onTouchListener wrapper on AdapterView.*/
	public static void wrapListeners(final AdapterView view) {
		try {
			final OnItemClickListener originalItemClickListener = view.getOnItemClickListener();
			final View.OnTouchListener originalTouchListener = AutoUtils.getOnTouchListener(view);
			// Returning here also leaves the touch listener alone, so repeated passes never stack
			// wrappers.
			if (originalItemClickListener instanceof WrappedListener)  {// Avoid double wrapping!
				return;
			}
			final AdapterViewOnItemClickWrapper wrapper = new AdapterViewOnItemClickWrapper(originalItemClickListener, originalTouchListener);
			view.setOnItemClickListener(wrapper);
			view.setOnTouchListener(wrapper);
		}
		catch (Throwable e) {Utils.reportError(e);}
	}
	
	public static void unwrapListeners(final View view) {
		if (!(view instanceof AdapterView)) {
			return;
		}
		final AdapterView adapterView = (AdapterView)view;
		try {
			final OnItemClickListener wrappedListener = adapterView.getOnItemClickListener();
			final OnTouchListener wrappedTouchListener = AutoUtils.getOnTouchListener(adapterView);
			// With no item-click listener the method returns here, so the touch listener is not
			// restored either.
			if (wrappedListener == null) return;
			if (wrappedListener instanceof WrappedListener) {
				// The cast treats any WrappedListener as this class; another type throws
				// ClassCastException, which the catch below reports.
				final OnItemClickListener originalListener = ((AdapterViewOnItemClickWrapper)wrappedListener).originalListener;
				adapterView.setOnItemClickListener(originalListener);
			}
			
			if (wrappedTouchListener instanceof WrappedListener) {
				final OnTouchListener originalTouchListener = ((AdapterViewOnItemClickWrapper)wrappedTouchListener).getWrappedListener();
				adapterView.setOnTouchListener(originalTouchListener);
			}
		}
		catch (Throwable e) {Utils.reportError(e);}
	}
	 
	@Override
	public void onItemClick(final AdapterView parent, final View view, final int position, final long id) {
		try {
			AutoInstrument.updateFocusedView(view, false);
			MotionEvent down = null;
			if (this.getDownEvent() != null) {
				// A copy is recorded, so the event passed on is a separate instance from the
				// stored one that is cleared below.
				down = MotionEvent.obtain(this.getDownEvent());
			}
			AutoUtils.getCelebrusApi().recordAdapterSelect(parent, view, position, id, down, AutoUtils.getLastSensorEvent(), DataCaptureType.AUTOMATIC);
		}
		catch (Throwable e) {Utils.reportError(e);}
		finally {
			// Runs even when recording throws, so the app's listener still gets the click and the
			// stored down event is cleared before the next touch.
			if (originalListener != null) {
				originalListener.onItemClick(parent, view, position, id);
			}
			this.setDownEvent(null);
		}
	}

}
