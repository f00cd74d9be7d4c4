/*
 * Enumerates protocol versions, each with a number and two path segments stored wrapped in
 * slashes; isAtLeast compares by that number, not by declaration order.
 */
package com.ixmefen.android.dependencies;

/**
 * Designates which version of the application track API to use.
 * 
 */
public enum AppCommsProtocolVersion {
	V0(0, "JUSZIPVD", "BIXGVFPR"),
	V1(1, "JUSZIPVD", "AHWFUEOQ"),
	V2(2, "JUTAJPVD", "AHWFUEOQ2"),
	V3(3, "v3", "v3"),
	V4(4, "v4", "v4");
	
	public static AppCommsProtocolVersion getLatestVersion() {
		return V4;
	}
	
	/**
	 * Path segments, each wrapped in slashes
	 */
	private final String primaryPath;
	private final String secondaryPath;
		
	private final int versionNumber;
	
	AppCommsProtocolVersion(final int versionNumber, final String primaryPath, final String secondaryPath) {
		this.versionNumber = versionNumber;
		// For example V3 stores "/v3/" for both paths.
		this.primaryPath = '/' + primaryPath + '/';
		this.secondaryPath = '/' + secondaryPath + '/';
	}
	
	public String getPrimaryPath() {
		return primaryPath;
	}
	
	public String getSecondaryPath() {
		return secondaryPath;
	}

	public int getProtocolCode(final boolean secondary) {
		switch (this) {
		case V0:
		case V1:
		case V2:
		case V3:
			// V0 to V3 share codes 2 and 3; V4 returns 3 and 4.
			return secondary ? 2 : 3;
		case V4:
			return secondary ? 3 : 4;
		default:
			throw new IllegalArgumentException("Unhandled version " + this);
		}
	}
	
	public int getVersionNumber() {
		return versionNumber;
	}

	public boolean isCompatibleWithV2() {
		// V0 passes by its number 0 and V2 onward pass by isAtLeast, so only V1 returns false.
		return getVersionNumber() == 0 || isAtLeast(V2);
	}

	public boolean isAtLeast(final AppCommsProtocolVersion minVersion) {
		return getVersionNumber() >= minVersion.getVersionNumber(); 
	}

}
