package com.ixmefen.android.events;

import com.ixmefen.android.DataCaptureType;
import com.ixmefen.android.EventEncodingUtils;
import com.ixmefen.android.FormValue;

/**
 * An event corresponding to the submitting of an HTML form.
 * 
 */
public class FormSubmitEvent extends AbstractIdentifiedEvent {

	/** The target url */
	private final CharSequence targetUrl;

	/** The target title */
	private final CharSequence targetTitle;

	/** The form values */
	private final FormValue[] formValues;

	/**
	 * Constructor
	 * 
	 * @param targetUrl the target URL
	 * @param targetTitle the target title
	 * @param formValues the array of form values
	 * @param captureType the capture type parameters that will be accepted by
	 *                    the event
	 * @throws IllegalArgumentException if the required parameters are invalid
	 */
	public FormSubmitEvent (
			final long timestamp,
			final CharSequence targetUrl,
			final CharSequence targetTitle,
			final DataCaptureType captureType,
			final FormValue ... formValues) {
		// The URL and title also serve as primary and secondary identifiers for rule lookup. Mask
		// 67108864 is bit 26.
		super(targetUrl, targetTitle, timestamp, captureType, 67108864L);
		this.targetUrl = targetUrl;
		this.targetTitle = targetTitle;
		// Cloned so later changes to the caller's array do not alter the payload. An explicit null
		// array throws here.
		this.formValues = formValues.clone();
	}

	@Override
	protected String buildPayload(final long captureMask) {
		// Build the params
		final StringBuilder builder = new StringBuilder();
		// Fixed header params. The "aD" time below is the build time, not getTimestamp().
		EventEncodingUtils.appendParam(builder, "aE", "S");
		EventEncodingUtils.appendParam(builder, "ap", "formvalues");
		EventEncodingUtils.appendParam(builder, "at", "FORM");
		// The current time
		EventEncodingUtils.appendLong(builder, "aD", System.currentTimeMillis());
		// Add the target URL and title
		EventEncodingUtils.appendParam(builder, "tu", this.targetUrl);
		// "tu" and "uv" are appended even when null, while "an" and "ai" are appended only when
		// non-null.
		EventEncodingUtils.appendParam(builder, "uv", this.targetTitle);
		// Add the primary and secondary identifiers
		if (this.targetUrl != null)
			EventEncodingUtils.appendParam(builder, "an", this.targetUrl);
		// The form values appended next are the only part shaped by the capture type and the
		// resolved mask.
		if (this.targetTitle != null)
			EventEncodingUtils.appendParam(builder, "ai", this.targetTitle);
		
		// Add the form values
		EventEncodingUtils.appendFormValues(getCaptureType(), captureMask, builder, this.formValues);
		return builder.toString();
	}
}
