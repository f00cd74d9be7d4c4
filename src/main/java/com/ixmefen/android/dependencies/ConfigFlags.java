package com.ixmefen.android.dependencies;

/**
 * Marker type for configuration bit-masks.
 * 
 */
public interface ConfigFlags {
}
