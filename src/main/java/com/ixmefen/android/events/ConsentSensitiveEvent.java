package com.ixmefen.android.events;

import com.ixmefen.android.DataCaptureType;
import com.ixmefen.android.DataPrivacy;
import com.ixmefen.android.Session;

/**
 * An event whose logging depends on the privacy of its text and on the state
 * of the session.
 * 
 */
public class ConsentSensitiveEvent extends AbstractEvent {

	/** Text to log */
	private final String text;
	private final DataPrivacy privacy;

	/**
	 * Constructor
	 * 
	 * @param text the text to log
	 * @param privacy the privacy of the text
	 */
	public ConsentSensitiveEvent (final String text, final DataPrivacy privacy) {
		// The default mask of -1 makes this event not mask based, so it only needs non-zero
		// session flags.
		super(System.currentTimeMillis(), DataCaptureType.MANUAL);
		this.text = text;
		this.privacy = privacy;
	}

	@Override
	protected String buildPayload (final long captureMask) {
		return this.text;
	}
	
	@Override
	public boolean computePayload(final Session session) {
		// Text marked as personal data is reported only when session.isFlag39() is true. The
		// payload is still set when this returns false.
		if (!super.computePayload(session)) return false;
		return !this.privacy.containsPersonalData() || session.isFlag39();
	}

}
