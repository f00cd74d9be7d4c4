// Stand-in for the consent SDK's JSON helpers in com.lansano.otpublishers.headless.UI.extensions that its fragment
// calls (org.json's optString gives "null" for a JSON null).
package com.lansano.otpublishers.headless.UI.extensions

import org.json.JSONObject

fun JSONObject.optNonNullString(name: String): String = optStringWithDefault(name, "")

fun JSONObject.optStringWithDefault(name: String, default: String): String =
    if (isNull(name)) default else optString(name)
