package com.ixmefen.android.dependencies;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Identifies an enumeration value whose {@link Enum#name() name} must not
 * change or it will affect an external system.
 * 
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ExternalNameAware {
	

}
