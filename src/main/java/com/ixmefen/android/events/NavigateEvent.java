package com.ixmefen.android.events;

import com.ixmefen.android.DataCaptureType;
import com.ixmefen.android.EventEncodingUtils;
import com.ixmefen.android.dependencies.ConsentType;
import com.ixmefen.android.dependencies.ContentCompatibilityVersion;

/**
 * An event corresponding to a completed webview navigate step.
 *
 */
public class NavigateEvent extends AbstractEvent {
	
	private final String payload2;

	/**
	 * Constructor
	 *
	 * @param url the page URL
	 * @param title the page title
	 * @param packageName the package name
	 * @param consentType the consent type, may be null
	 * @param captureType the data capture type to accept for this event
	 * @throws IllegalArgumentException if the required parameters are invalid
	 */
	public NavigateEvent(final CharSequence url, final String title, final String packageName, final ConsentType consentType, final DataCaptureType captureType) {
		// Mask 1 (bit 0), but because the event is unconditional the mask is never checked.
		super(System.currentTimeMillis(), captureType, 1L);
		// Built once here, so the time, URL, title and compatibility version are those at
		// construction.
		final StringBuilder builder = new StringBuilder();
		EventEncodingUtils.appendParam(builder, "aE", "L");
		EventEncodingUtils.appendLong(builder, "aD", System.currentTimeMillis());
		EventEncodingUtils.appendParam(builder, "ap", "loaddocument");
		EventEncodingUtils.appendParam(builder, "au", packageName);
		EventEncodingUtils.appendParam(builder, "sj", title);
		EventEncodingUtils.appendParam(builder, "cf", url);
		EventEncodingUtils.appendParam(builder, "vb", ContentCompatibilityVersion.getCurrent().getValue());
		// "nf" is omitted for a null consent type; otherwise it holds the state key, such as
		// "optedIn".
		if (consentType != null) {
			EventEncodingUtils.appendParam(builder, "nf", consentType.getStateKey());
		}
		this.payload2 = builder.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String buildPayload(final long captureMask) {
		return this.payload2;
	}
	
	@Override
	public boolean isUnconditional() {
		// Always logged, even when session flags are 0, and built with mask -1.
		return true;
	}

}
