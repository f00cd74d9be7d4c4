package com.ixmefen.android.dependencies;

/**
 * Controls under which circumstances the app should be tracked from the
 * device's perspective.
 * 
 */
public enum DeviceTrackingType implements ExternalDescription {
	
	/**
	 * Usage will never be tracked
	 */
	NEVER("never", "Never"),
	
	/**
	 * Usage will be logged when the user is opted in
	 */
	WHEN_OPTED_IN("whenOptedIn", "When opted in", ConsentType.OPT_IN);
	
	private final String key;
	private final String label;
	private final ConsentType[] consentTypes;
	
	/**
	 * NEVER passes no consent types, so its array is empty rather than null.
	 */
	private DeviceTrackingType (final String key, final String label, final ConsentType... consentTypes) {
		this.key = key;
		this.label = label;
		// The varargs array is stored as given.
		this.consentTypes = consentTypes;
	}

}
