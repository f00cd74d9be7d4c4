package com.ixmefen.android.events;

import com.ixmefen.android.DataCaptureType;

/**
 * an event corresponding to a device call action event.
 * 
 */
public class DeviceCallEvent extends AbstractEvent {

	/** The number that was called */
	private final String phoneNumber;

	/**
	 * Constructor
	 * 
	 * @param phoneNumber the phone number that was called
	 * @param captureType the capture types that are accepted by this event
	 * @param captureMask the capture mask
	 * @throws IllegalArgumentException if the required parameters are invalid
	 */
	public DeviceCallEvent (
			final String phoneNumber, 
			final DataCaptureType captureType,
			final long captureMask) {
		// The timestamp is the construction time. The caller's mask decides whether the event is
		// mask based.
		super(System.currentTimeMillis(), captureType, captureMask);
		this.phoneNumber = phoneNumber;
	}


	@Override
	protected String buildPayload(final long captureMask) {
		// Returns the number as given; the resolved mask is ignored.
		return this.phoneNumber;
	}
}
