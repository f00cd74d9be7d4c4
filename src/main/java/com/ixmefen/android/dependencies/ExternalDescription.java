package com.ixmefen.android.dependencies;

/**
 * Marks a property with a human-readable label.
 *
 */
public interface ExternalDescription {
}
