/*
 * Maps consent and push opt-in events onto Airship. Consent opt-in and opt-out switch Airship's
 * analytics privacy feature. A push opt-in event sets a numbered privacy feature and the
 * user-notifications switch to the same value. The consent calls are skipped unless Airship is
 * flying or taking off.
 */
package com.garbelio.analytics.sdks

import com.garbelio.analytics.data.PushOptInAnalyticsEvent
import com.garbelio.analytics.data.consent.ConsentSDK
import com.garbelio.analytics.eventinterfaces.IAnalyticsPush
import com.garbelio.analytics.eventinterfaces.IConsentSDK
import com.garbelio.consent.IConsentController
import com.urbanairship.PrivacyManager
import com.urbanairship.UAirship

class AirshipSdk : IConsentSDK, IConsentController, IAnalyticsPush {

    override val consentSDKId: ConsentSDK = ConsentSDK.AirshipAnalyticsService

    /**
     * Resolved on first access, so the shared Airship instance is fetched only when a method first
     * needs it.
     */
    private val tracker: UAirship by lazy {
        UAirship.shared()
    }

    /**
     * Runs block only while Airship is flying or taking off; otherwise the call does nothing and
     * reports no error.
     */
    private inline fun isAirshipInitialised(block: () -> Unit) {
        if (UAirship.isFlying() || UAirship.isTakingOff()) {
            block()
        }
    }

    fun areNotificationsEnabled(): Boolean = tracker.pushManager.userNotificationsEnabled

    override fun optIn() = isAirshipInitialised {
        tracker.privacyManager.enable(PrivacyManager.FEATURE_ANALYTICS)
    }

    override fun optOut() = isAirshipInitialised {
        tracker.privacyManager.disable(PrivacyManager.FEATURE_ANALYTICS)
    }

    override fun pushOptInEvent(event: PushOptInAnalyticsEvent) {
        setNotificationsEnabled(event.optIn)
    }

    /**
     * Sets the privacy flag and the notification switch from the one value, so the two never
     * disagree after this returns.
     */
    fun setNotificationsEnabled(enabled: Boolean) {
        if (enabled) {
            tracker.privacyManager.enable(4);
        } else {
            tracker.privacyManager.disable(4);
        }
        tracker.pushManager.userNotificationsEnabled = enabled
    }
}
