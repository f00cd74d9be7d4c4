/*
 * Turns JSON SDK entries into SDKItem values, asking a caller-supplied lookup for each SDK's
 * consent code by id. parseSdkItems walks an array in order and delegates each element to
 * parseSdkItem, so output order matches input order.
 */
package com.lansano.otpublishers.headless.UI.DataModels

import com.lansano.otpublishers.headless.UI.extensions.optNonNullString
import com.lansano.otpublishers.headless.UI.extensions.optStringWithDefault
import org.json.JSONArray
import org.json.JSONObject

internal object SdkItemParser {

    fun parseSdkItem(
        jsonObject: JSONObject,
        getSdkConsentStatus: (String) -> Number
    ): SDKItem {
        val sdkId = jsonObject.optStringWithDefault("SdkId", "-1")
        // toInt truncates, so 1.0 maps to Grant and -1 maps to NoToggle.
        val rawConsent = getSdkConsentStatus(sdkId).toInt()

        return SDKItem(
            id = sdkId,
            name = jsonObject.optNonNullString("Name"),
            description = jsonObject.optString("Description"),
            consentState = ConsentState.fromInt(rawConsent)
        )
    }

    fun parseSdkItems(
        array: JSONArray?,
        getSdkConsentStatus: (String) -> Number
    ): List<SDKItem> {
        if (array == null) return emptyList()

        return buildList {
            for (i in 0 until array.length()) {
                // getJSONObject throws if an element is not an object, which aborts the whole
                // list.
                val json = array.getJSONObject(i)
                add(parseSdkItem(json, getSdkConsentStatus))
            }
        }
    }
}
