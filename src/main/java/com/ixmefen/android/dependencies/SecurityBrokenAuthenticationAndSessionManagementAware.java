package com.ixmefen.android.dependencies;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks code responsible for validating and managing logins.
 * This is used to identify those parts of the system that must be scrutinised
 * during a security review under category "Broken authentication
 * and session management".
 * 
 */
@Retention(RetentionPolicy.SOURCE)
@SecurityAware
public @interface SecurityBrokenAuthenticationAndSessionManagementAware {

}
