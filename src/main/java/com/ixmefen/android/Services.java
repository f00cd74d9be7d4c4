/*
 * Abstract boundary to the platform. It covers identifiers, stored and looked-up values,
 * connectivity and location state, UI-thread execution, and listener registration. Two final
 * helpers turn null reads into empty strings, so callers of those helpers never see null.
 */
package com.ixmefen.android;

public abstract class Services {

	abstract String getAppId();
	
	abstract String getSessionUrl();
	
	abstract String getDeviceId();
	
	abstract String getUserAgent();
	
	/**
	 * Converts a null from readValue to "", so the result is never null. Storage relies on this
	 * when loading its keys.
	 */
	final String readValueOrEmpty(String name) {
		String value = readValue(name);
		return value == null ? "" : value;
	}
	
	abstract String readValue(String name);
	
	abstract String getLocale();
	
	abstract UseCase getUseCase();
	
	/**
	 * Does the same for lookupValue: null becomes "".
	 */
	final String lookupValueOrEmpty(String name) {
		String value = lookupValue(name);
		return value == null ? "" : value;
	}
	
	abstract String lookupValue(String name);
	
	abstract boolean isOnline();
	
	abstract boolean isLocationEnabled();
 
	/**
	 * Storage passes a null value here to clear a key.
	 */
	abstract void writeStoredValue(String name, String value);
	
	abstract void runOnUiThread(Runnable runnable);
	
	abstract void addConnectivityListener(ConnectivityListener listener);
	
	abstract void addLocationListener(GpsLocationListener listener);
	
	abstract void writeLocalValue(String name, String value);
}
