/*
 * Callback receiving a new position as a latitude and longitude pair. Services.addLocationListener
 * takes implementations.
 */
package com.ixmefen.android;

interface GpsLocationListener {
	
	void onLocationChanged(double latitude, double longitude);
}
