package com.ixmefen.android.events;

import android.hardware.SensorEvent;
import android.view.MotionEvent;

import com.ixmefen.android.DataCaptureType;
import com.ixmefen.android.EventEncodingUtils;
import com.ixmefen.android.SelectedItem;

/**
 * an event corresponding to a selected item within a drop down or list box.
 * 
 */
public class ItemSelectEvent extends AbstractIdentifiedEvent {

	/** The name attribute as an identifier */
	private final CharSequence elementName;

	/** The value attribute as an identifier */
	private final CharSequence elementValue;

	/** The first label if the select object is a select list */
	private final CharSequence firstItemLabel;

	/** The label as an identifier */
	private final CharSequence elementLabel;

	/** The items selected in the select drop down */
	private final SelectedItem[] selectedItems;

	/** The index */
	private final int selectedIndex;

	/** The motion event */
	private final MotionEvent motionEvent;

	/** The sensor event */
	private final SensorEvent sensorEvent;


	/**
	 * Constructor
	 * 
	 * @param primaryIdentifier the primary identifier
	 * @param secondarLyIdentifier the secondary identifier
	 * @param elementName the name attribute of the object
	 * @param elementValue the value attribute of the object
	 * @param selectedItems the selected array of items
	 * @param motionEvent the motion event
	 * @param sensorEvent the sensor event
	 * @param captureType the capture type to accept for this event
	 * @throws IllegalArgumentException if the required parameters are invalid
	 */
	public ItemSelectEvent(
			final long timestamp,
			final CharSequence primaryIdentifier,
			final CharSequence secondarLyIdentifier,
			final CharSequence elementName,
			final CharSequence elementValue,
			final SelectedItem[] selectedItems,
			final MotionEvent motionEvent,
			final SensorEvent sensorEvent,
			final DataCaptureType captureType
			) {
		// Mask 2048 (bit 11). A null selectedItems array throws NullPointerException at the clone
		// below.
		super(primaryIdentifier, secondarLyIdentifier, timestamp, captureType, 2048L);
		// This constructor fixes the first label, the index and the label to null, -1 and null.
		this.firstItemLabel = null;
		this.selectedIndex = -1;
		this.elementLabel = null;
		this.elementName = elementName;
		this.elementValue = elementValue;
		// Clone the array to protect against later changes by the caller
		this.selectedItems = selectedItems.clone();
		this.motionEvent = motionEvent;
		this.sensorEvent = sensorEvent;
	}

	/**
	 * Returns a new string after joining the names of all {@link SelectedItem}s
	 * in given array.
	 * @param items the selected items in the select drop down
	 * @return a new element to be appended in the final event
	 */
	@SuppressWarnings("boxing")
	public static String joinItemNames (final SelectedItem[] items) {
		// A null or empty array gives "". Names are joined with "," so a, b, c becomes "a,b,c". A
		// null element throws.
		if (items == null)
			return "";
		final StringBuilder rv = new StringBuilder();
		for (int i = 0; i < items.length; i++) {
			final SelectedItem selectedItem = items[i];
			rv.append(selectedItem.getName());
			if (i != items.length - 1)
				rv.append(",");
		}
		return rv.toString();
	}

	/**
	 * Returns a new string after joining the values of all {@link SelectedItem}s
	 * in given array.
	 * @param items the selected items in the select drop down
	 * @param captureMask the capture mask
	 * @return a new element to be appended in the final event
	 */
	private String joinItemValues (final SelectedItem[] items,
			final long captureMask) {
		// Values are joined with "<dlm>", so x and y become "x<dlm>y". captureMask does not change
		// the result.
		if (items == null)
			return "";
		final StringBuilder rv = new StringBuilder();
		for (int i = 0; i < items.length; i++) {
			final SelectedItem selectedItem = items[i];
			rv.append(selectedItem.getValue());
			if (i != items.length - 1)
				rv.append("<dlm>");
		}
		return rv.toString();
	}

	@Override
	protected String buildPayload(final long captureMask) {
		StringBuilder builder;
		if (this.selectedItems != null) {
			// The label is the first selected item's value, not its name, or "" when nothing is
			// selected.
			final CharSequence label = this.selectedItems.length > 0 ? this.selectedItems[0]
					.getValue() : "";
					final String itemValues = this.joinItemValues(this.selectedItems,
							captureMask);
					final String itemNames = joinItemNames(this.selectedItems);
					// label takes the slot that other events use for the name attribute, followed
					// by elementName and elementValue.
					builder = EventEncodingUtils.buildFullParams(
							"G", 
							getPrimaryIdentifier(),
							getSecondaryIdentifier(), label,
							this.elementName,
							this.elementValue,
							getTimestamp(),
							this.motionEvent,
							this.sensorEvent);
					// Add the selected item names and values
					EventEncodingUtils.appendParam(builder, "bf", itemNames);
					// "bf" carries the comma-joined names and "bg" the "<dlm>"-joined values.
					EventEncodingUtils.appendParam(builder, "bg", itemValues);
					// Add the model
					EventEncodingUtils.appendParam(builder, "aT", "select");
					EventEncodingUtils.appendParam(builder, "at", "SELECT");
		} else {
			// Sends the fixed firstItemLabel, selectedIndex and elementLabel set in the
			// constructor.
			builder = EventEncodingUtils
					.buildFullParams(
							"G", 
							getPrimaryIdentifier(),
							getSecondaryIdentifier(),
							this.firstItemLabel,
							this.elementName,
							this.elementValue,
							getTimestamp(),
							this.motionEvent,
							this.sensorEvent);
			// Add the selected index details
			EventEncodingUtils.appendLong(builder, "as", this.selectedIndex);
			EventEncodingUtils.appendParam(builder, "a0", this.elementLabel);
			// Add the model
			EventEncodingUtils.appendParam(builder, "aT", "select");
			EventEncodingUtils.appendParam(builder, "at", "SELECT");
		}
		final String rv = builder.toString();
		return rv;
	}

}
