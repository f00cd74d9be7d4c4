package com.ixmefen.android.events;

import com.ixmefen.android.DataCaptureType;

/**
 * an event corresponding to a geo location update event.
 * 
 */
public class GeoLocationEvent extends AbstractEvent {

	/** The longitude and latitude string */
	private final String location;

	/**
	 * Constructor
	 * 
	 * @param location the location values as <tt>latitude + "," + longitude</tt>
	 * @param captureType the data capture type to accept for this event
	 * @param captureMask the location update, coordinate and location update interval settings
	 * @throws IllegalArgumentException if the required parameters are invalid
	 */
	public GeoLocationEvent (final long timestamp, final String location, final DataCaptureType captureType, final long captureMask) {
		// A positive caller mask needs all of its bits in the session or rule mask.
		super(timestamp, captureType, captureMask);
		this.location = location;
	}

	@Override
	protected String buildPayload (final long captureMask) {
		// The "latitude,longitude" string is returned as given, whatever the resolved mask.
		return this.location;
	}


}
