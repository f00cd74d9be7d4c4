/*
 * Pairs each permission outcome with a text value and a granted flag. ALLOWED carries true and
 * DENIED carries false.
 */
package com.ixmefen.android;

public enum PermissionResult {

	ALLOWED("PERMISSION_GRANTED", true),
	DENIED("PERMISSION_DENIED", false);

	
	private final String value;
	private final boolean granted;
	
	PermissionResult(String value, boolean granted) {
		this.value = value;
		this.granted = granted;
	}
}
