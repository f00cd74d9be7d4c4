package com.ixmefen.android.dependencies;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks code that interacts with Personally Identifiable Information (PII).
 * This is used to identify those parts of the system that must be scrutinised
 * during a security review under category "PII data logging".
 * 
 */
@Retention(RetentionPolicy.SOURCE)
@SecurityAware
public @interface SecurityPiiDataLoggingAware {

}
