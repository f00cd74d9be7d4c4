package com.ixmefen.android.events;

import com.ixmefen.android.DataCaptureType;

/**
 * An event corresponding to a gesture recognition event.
 * 
 */
public class GestureEvent extends AbstractEvent {

	/** The gesture string */
	private final String gesture;

	/**
	 * Constructor
	 * 
	 * @param gesture the gesture
	 * @param captureType the accepted data capture types
	 * @param captureMask the gesture types accepted by this capture mask
	 * @throws IllegalArgumentException if the required parameters are invalid
	 */
	public GestureEvent(final String gesture, final DataCaptureType captureType, final long captureMask) {
		// The timestamp is the construction time, and the mask comes from the caller.
		super(System.currentTimeMillis(), captureType, captureMask);
		this.gesture = gesture;
	}

	@Override
	protected String buildPayload (final long ignored) {
		// The payload is the gesture text alone; the resolved mask is ignored.
		return this.gesture;
	}

}
