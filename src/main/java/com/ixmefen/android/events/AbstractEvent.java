package com.ixmefen.android.events;

import com.ixmefen.android.DataCaptureType;
import com.ixmefen.android.EventEncodingUtils;
import com.ixmefen.android.Session;

/**
 * An event that can be logged.
 * 
 */
public abstract class AbstractEvent {
	/** The masking based on the DataCaptureType */
	private final long captureMask;
	
	private final long timestamp;
	private final DataCaptureType captureType;
	
	private String payload = null;

	/**
	 * Constructor
	 * 
	 * @param timestamp the event time
	 * @param captureType the accepted data capture types
	 * @param captureMask the capture mask
	 * @throws IllegalArgumentException if the required parameters are invalid
	 */
	protected AbstractEvent (
			final long timestamp,
			final DataCaptureType captureType,
			final long captureMask) {
		this.timestamp = timestamp;
		this.captureType = captureType;
		this.captureMask = captureMask;
		// A mask of -1 sets every bit and makes the event not mask based, so it is built whenever
		// session flags are non-zero. That combination is refused for automatic capture.
		// captureType is dereferenced only when the mask is -1.
		if (captureMask == -1 && captureType.isAutomatic()) {
			throw new IllegalArgumentException(
					"Cannot have automatic collection events with everything bitmask");
		}
	}

	/**
	 * Constructor
	 * 
	 * @param timestamp the event time
	 * @param captureType the accepted data capture types
	 * @throws IllegalArgumentException if the required parameters are invalid
	 */
	protected AbstractEvent(
			final long timestamp,
			final DataCaptureType captureType) {
		// Uses the default mask of -1, so isMaskBased() is false.
		this(timestamp, captureType, -1);
	}
	
	/**
	 * Builds the payload for this event.
	 * 
	 * @return the payload for this event
	 */
	protected abstract String buildPayload(final long captureMask);
	
	/**
	 * Returns the session-wide flags. AbstractIdentifiedEvent overrides this to prefer a matching
	 * rule.
	 */
	protected long resolveSessionMask(Session session) {
		return session.getConfigFlags();
	}
	
	/**
	 * @return the bitmask indicating what type of event this is
	 */
	long getCaptureMask() {
		return this.captureMask;
	}

	protected CharSequence encodeValue(CharSequence value,
			long captureMask) {
		return EventEncodingUtils.maskValue(captureMask, value);
	}
	
	/**
	 * Returns the event's payload that is used for constructing targeted 
	 * POST requests.
	 * 
	 * @return formatted payload
	 */
	public final String getPayload () {
		// The payload is set only by a successful computePayload(); any earlier call throws.
		String rv = payload;
		if (rv != null) return rv;
		throw new IllegalStateException("Attempt to retrieve payload before it has been calculated");
	}
	
	public long getTimestamp() {
		return timestamp;
	}
	
	public DataCaptureType getCaptureType() {
		return captureType;
	}
	
	/**
	 * Only positive masks count, so 0, -1 and any other negative mask are all not mask based.
	 */
	public final boolean isMaskBased() {
		return captureMask > 0;
	}
	
	/**
	 * Indicates whether this event should be included as part of the log regardless
	 * of the state of the session or current activity.
	 * 
	 * @return true if this event is unconditional
	 */
	public boolean isUnconditional() {
		return false;
	}
	
	/**
	 * Unconditional events are checked first, so they are built with mask -1 even when session
	 * flags are 0. Returns true only when a payload was built.
	 */
	public boolean computePayload (final Session session) {
		if (isUnconditional()) {
			payload = buildPayload(-1);
			return true;
		}
		// Zero session flags block every conditional event before any rule lookup, so a rule
		// cannot re-enable them.
		if (session.getConfigFlags() == 0L) {
			return false;
		}
		final long captureMask = resolveSessionMask(session);
		if (!isMaskBased()) {
			payload = buildPayload(captureMask);
			return true;
		}
		// Every bit of the event mask must be present. For example, event mask 4096 passes against
		// 4098 but fails against 2.
		if ((getCaptureMask() & captureMask) == getCaptureMask()) {
			payload = buildPayload(captureMask);
			return true;
		}
		return false;
	}

	
	
	
}
