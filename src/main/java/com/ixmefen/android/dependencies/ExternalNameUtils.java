package com.ixmefen.android.dependencies;

/**
 * Utilities for dealing with external name types.
 * 
 */
public final class ExternalNameUtils {

	/**
	 * The private constructor prevents instantiation from outside.
	 */
	private ExternalNameUtils() {}
}
