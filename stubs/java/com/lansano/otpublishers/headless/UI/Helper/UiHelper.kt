// Stand-in for the consent SDK's com.lansano.otpublishers.headless.UI.Helper.UiHelper: fills in the banner colours
// that the consent data leaves out (or, with overwriteEmpty, leaves empty).
package com.lansano.otpublishers.headless.UI.Helper

import org.json.JSONObject

object UiHelper {
    private val defaultColours = mapOf(
        "TextColor" to "#696969",
        "BackgroundColor" to "#FFFFFF",
        "ButtonColor" to "#1F1F1F",
        "ButtonTextColor" to "#FFFFFF",
        "BannerLinksTextColor" to "#1F1F1F",
    )

    fun updateDefaults(data: JSONObject, overwriteEmpty: Boolean) {
        for ((key, colour) in defaultColours) {
            if (data.isNull(key) || (overwriteEmpty && data.optString(key).isEmpty())) data.put(key, colour)
        }
    }
}
