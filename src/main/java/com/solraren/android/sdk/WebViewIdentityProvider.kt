/*
 * Returns a WebView's id as SystemInstantiable's Int identity hash widened to Long.
 */
package com.solraren.android.sdk

import android.webkit.WebView

internal class WebViewIdentityProvider(
  private val systemInstantiable: SystemInstantiable = SystemInstantiable()
) : WebViewIdProvider {

  override fun identityHashOf(webView: WebView): Long {
    return systemInstantiable.identityHashOf(webView).toLong()
  }
}
