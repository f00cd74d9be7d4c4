package com.ixmefen.android.events;

import com.ixmefen.android.DataCaptureType;
import com.ixmefen.android.ExceptionRule;
import com.ixmefen.android.Session;

/**
 * An event keyed by two identifiers, which select a session rule that can replace the capture
 * mask.
 */
public abstract class AbstractIdentifiedEvent extends AbstractEvent {

	/** The primary identifier for the data */
	private final CharSequence primaryIdentifier;
	
	/** The secondary identifier for the data */
	private final CharSequence secondaryIdentifier;
	
	/**
	 * Set only by resolveSessionMask(). It stays null when no rule matched or the event was
	 * unconditional.
	 */
	private String ruleMessage;

	/**
	 * Constructor
	 * 
	 * @param primaryIdentifier the primary identifier
	 * @param secondaryIdentifier the secondary identifier
	 * @param captureType the accepted data capture types
	 * @param captureMask the capture mask
	 * @throws IllegalArgumentException if the required parameters are invalid
	 */
	protected AbstractIdentifiedEvent(final CharSequence primaryIdentifier,
			final CharSequence secondaryIdentifier, 
			final long timestamp, 
			final DataCaptureType captureType,
			final long captureMask) {
		super(timestamp, captureType, captureMask);
		this.primaryIdentifier = primaryIdentifier;
		this.secondaryIdentifier = secondaryIdentifier;
		this.ruleMessage = null;
	}

	@Override
	protected long resolveSessionMask(Session session) {
		// A matching rule replaces the session flags entirely, so it can add bits as well as
		// remove them. The rule's uuid is kept for getRuleMessage().
		final ExceptionRule rule = session.findMatchingRule(primaryIdentifier, secondaryIdentifier);
		if (rule != null) {
			ruleMessage = rule.getUuid();
			return rule.getConfigFlags();
		}
		return super.resolveSessionMask(session);
	}

	/**
	 * Returns the secondary identifier.
	 * 
	 * @return the secondary identifier
	 */
	protected CharSequence getSecondaryIdentifier() {
		return this.secondaryIdentifier;
	}

	/**
	 * Returns the primary identifier.
	 * 
	 * @return the primary identifier
	 */
	protected CharSequence getPrimaryIdentifier() {
		return this.primaryIdentifier;
	}

	/**
	 * This method is only valid after calling {@link #computePayload(Session)
	 * computePayload(Session)}.
	 */
	public String getRuleMessage() {
		return ruleMessage;
	}
	
}
