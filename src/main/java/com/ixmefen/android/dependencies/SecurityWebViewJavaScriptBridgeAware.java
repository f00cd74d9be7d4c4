package com.ixmefen.android.dependencies;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks code responsible for handling JavaScript bridge activities from a
 * WebView. This is used to identify those parts of the system that must be
 * scrutinised during a security review under category
 * "WebView JavaScript bridge".
 * 
 */
@Retention(RetentionPolicy.SOURCE)
@SecurityAware
public @interface SecurityWebViewJavaScriptBridgeAware {

}
