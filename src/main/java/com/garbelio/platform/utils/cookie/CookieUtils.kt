package com.garbelio.platform.utils.cookie

import android.webkit.CookieManager

fun getCookie(domain: String, cookieName: String): String {
    var result = ""
    try {
        CookieManager.getInstance()?.getCookie(domain)?.split(";")?.forEach { keyValue ->
            if (keyValue.trim().contains(cookieName)) {
                result = keyValue.split("=")[1]
            }
        }
    } catch (e: Exception) {}
    return result
}
