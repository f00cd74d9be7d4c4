package com.ixmefen.android.dependencies;

/**
 * Device orientation types that the system can track.
 * 
 */
public enum OrientationType {
	PORTRAIT("Portrait"),
	PORTRAITREVERSE("PortraitReverse"),
	LANDSCAPE("Landscape"),
	LANDSCAPEREVERSE("LandscapeReverse"),
	FACEUP("FaceUp"),
	FACEDOWN("FaceDown");
	
	private final String value;
	
	private OrientationType(final String value) {
		this.value = value;
	}
	
	/**
	 * Some platforms refer to portrait and landscape mode as reverse if they
	 * are detected in the reverse of what is usual. For example if the
	 * device is upside down, it's in portrait mode but "reversed". This
	 * method returns the non-reverse values.
	 * 
	 * @return the normalized orientation type
	 */
	public OrientationType normalize() {
		// FACEUP and FACEDOWN have no reverse form and are returned unchanged.
		if (this == PORTRAITREVERSE) return PORTRAIT;
		if (this == LANDSCAPEREVERSE) return LANDSCAPE;
		return this;
	}
	
	public String getValue() {
		return value;
	}
	
	/**
	 * True for exactly the two constants that normalize() maps to another value.
	 */
	public boolean isReverse() {
		return (this == PORTRAITREVERSE) || (this == LANDSCAPEREVERSE);
	}

}
