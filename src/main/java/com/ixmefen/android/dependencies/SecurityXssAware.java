package com.ixmefen.android.dependencies;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks code responsible for acquiring or rendering application configuration
 * on the device, which may be exploited by Cross Site Scripting (XSS). This is
 * used to identify those parts of the system that must be scrutinised during a
 * security review.
 * 
 */
@Retention(RetentionPolicy.SOURCE)
@SecurityAware
public @interface SecurityXssAware {

}
