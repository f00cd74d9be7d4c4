package com.ixmefen.android.dependencies;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a type that must be checked for conformance under the security
 * review criteria.
 * 
 * 
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SecurityAware {
	
	

}
