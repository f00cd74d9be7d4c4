package com.ixmefen.android.dependencies;

/**
 * Controls the type of data that should be logged when tracking occurs in the
 * session.
 * 
 */
public enum ConsentType implements ExternalDescription {

	/**
	 * The user has opted in.
	 */
	OPT_IN("optedIn", "Opted in"),
	
	/**
	 * The user has opted out.
	 */
	OPT_OUT("optedOut", "Opted out"),
	
	/**
	 * Logged data is anonymous.
	 */
	PARTIAL_OPT_OUT("anonymous", "Anonymous");
	
	/**
	 * Matches on the state key, not the label. A null value matches no key and falls through to
	 * def. The older key is checked after the loop, so current keys are matched first.
	 */
	public static ConsentType fromValue(final String value, final ConsentType def) {
		for (final ConsentType candidate : ConsentType.values()) {
			if (ObjectUtils.equalsNullSafe(candidate.stateKey, value)) {
				return candidate;
			}
		}
		if ("completeOptOut".equals(value)) {
			// Older key that also means opted out
			return OPT_OUT;
		}
		return def;
	}
	
	private final String stateKey;
	private final String label;
	
	private ConsentType(final String stateKey, final String label) {
		this.stateKey = stateKey;
		this.label = label;
	}
	
	public String getStateKey() {
		return stateKey;
	}
	
	/**
	 * PARTIAL_OPT_OUT does not count as opted out.
	 */
	public boolean isOptOut() {
		return this == OPT_OUT;
	}
	
}
