// Stand-in for the consent SDK's com.lansano.otpublishers.headless.Internal.Preferences.IabConfig: whether the IAB
// framework is on, as the consent data that startSDK saved says ("IsIabEnabled").
package com.lansano.otpublishers.headless.Internal.Preferences

import android.content.Context
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import org.json.JSONObject

class IabConfig(context: Context) {
    class Settings(val isEnabled: Boolean)

    val settings = Settings(
        OTSharedPreference(context, OTPublishersHeadlessSDK.PROFILE).sharedPreferences
            .getString(OTPublishersHeadlessSDK.DOMAIN_DATA, null)
            ?.let { JSONObject(it).optBoolean("IsIabEnabled") } == true
    )
}
