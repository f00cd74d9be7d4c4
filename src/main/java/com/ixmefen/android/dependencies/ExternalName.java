package com.ixmefen.android.dependencies;

/**
 * Identifies a type whose {@link Enum#name() name} must not change or it will
 * affect an external system.
 * 
 */
public interface ExternalName {
}
