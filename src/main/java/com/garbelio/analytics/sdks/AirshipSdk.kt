package com.garbelio.analytics.sdks

import com.garbelio.analytics.data.PushOptInAnalyticsEvent
import com.garbelio.analytics.data.consent.ConsentSDK
import com.garbelio.analytics.eventinterfaces.IAnalyticsPush
import com.garbelio.analytics.eventinterfaces.IConsentSDK
import com.garbelio.consent.IConsentController
import com.urbanairship.UAirship

class AirshipSdk : IConsentSDK, IConsentController, IAnalyticsPush {

    override val consentSDKId: ConsentSDK = ConsentSDK.AirshipAnalyticsService

    private val tracker: UAirship by lazy {
        UAirship.P()
    }

    private inline fun isAirshipInitialised(block: () -> Unit) {
        if (UAirship.J() || UAirship.I()) {
            block()
        }
    }

    fun areNotificationsEnabled(): Boolean = tracker.C().R()

    override fun optIn() = isAirshipInitialised {
        tracker.B().d(64)
    }

    override fun optOut() = isAirshipInitialised {
        tracker.B().c(64)
    }

    override fun pushOptInEvent(event: PushOptInAnalyticsEvent) {
        setNotificationsEnabled(event.optIn)
    }

    fun setNotificationsEnabled(enabled: Boolean) {
        if (enabled) {
            tracker.B().d(4);
        } else {
            tracker.B().c(4);
        }
        tracker.C().i0(enabled)
    }
}
