package com.ixmefen.android.events;

import com.ixmefen.android.DataCaptureType;

/**
 *
 * An event corresponding to navigator information that is being captured for
 * the URL.
 * 
 */

public class NavigatorInfoEvent extends AbstractEvent {

	/** The navigator info */
	private final String navigatorInfo;

	/**
	 * Constructor
	 * 
	 * @param timestamp the timestamp
	 * @param navigatorInfo the value of the navigator info
	 * @param captureType the data capture type to accept for this event
	 * @throws IllegalArgumentException if the required parameters are invalid
	 */
	public NavigatorInfoEvent (final long timestamp, final String navigatorInfo, final DataCaptureType captureType) {
		// The default mask of -1 makes this event not mask based, so it is built whenever session
		// flags are non-zero. The constructor throws for automatic capture types.
		super(timestamp, captureType);
		this.navigatorInfo = navigatorInfo;
	}

	@Override
	protected String buildPayload(final long captureMask) {
		return this.navigatorInfo;
	}


}
