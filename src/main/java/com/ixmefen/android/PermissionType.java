/*
 * Single permission kind, LOCATION, holding a private label string.
 */
package com.ixmefen.android;

public enum PermissionType {

	LOCATION("LocationPermission");

	private final String label;

	PermissionType(String label) {
		this.label = label;
	}
}
