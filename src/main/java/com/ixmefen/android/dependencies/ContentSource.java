package com.ixmefen.android.dependencies;

/**
 * Defines the locations that replacement content can be acquired for.
 * 
 */
public enum ContentSource {
	
	/**
	 * Content obtained from outside the application, as opposed to INTERNAL.
	 */
	EXTERNAL,
	
	INTERNAL;

}
