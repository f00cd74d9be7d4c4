/*
 * Reads one named cookie for a domain from the WebView cookie store and returns the text after its
 * first '='. It returns an empty string if the cookie is absent or the lookup fails.
 */
package com.garbelio.platform.utils.cookie

import android.webkit.CookieManager

fun getCookie(domain: String, cookieName: String): String {
    var result = ""
    try {
        CookieManager.getInstance()?.getCookie(domain)?.split(";")?.forEach { keyValue ->
            if (keyValue.trim().substringBefore("=").trim() == cookieName) {
                result = keyValue.split("=", limit = 2)[1]
            }
        }
    } catch (e: Exception) {}
    return result
}
