package com.ixmefen.android.dependencies;

/**
 * Required for a type that can be reliably encoded in JSON.
 * 
 */
public interface JsonSerializable {
	
}
