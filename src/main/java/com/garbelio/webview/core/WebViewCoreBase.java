/*
 * Declares an empty abstract class that can only be used through subclasses.
 */
package com.garbelio.webview.core;

public abstract class WebViewCoreBase {
}
