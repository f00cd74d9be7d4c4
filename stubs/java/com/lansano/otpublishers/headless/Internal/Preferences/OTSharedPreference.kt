// Stand-in for the consent SDK's com.lansano.otpublishers.headless.Internal.Preferences.OTSharedPreference: the
// SharedPreferences of one consent profile, where the SDK keeps its data and the user's choices.
package com.lansano.otpublishers.headless.Internal.Preferences

import android.content.Context
import android.content.SharedPreferences

class OTSharedPreference(context: Context, profile: String) {
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("com.lansano.otpublishers.headless.$profile", Context.MODE_PRIVATE)
}
