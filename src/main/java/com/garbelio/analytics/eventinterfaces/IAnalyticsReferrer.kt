package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.ReferrerAnalyticsEvent

/**
 * To be implemented by an Analytics provider e.g. TealiumSDK, AppsFlyer, BranchIO etc.
 */
interface IAnalyticsReferrer {

    /**
     * Returns Unit, so referrer logging cannot report success or failure to callers.
     */
    fun logReferrer(referrer: ReferrerAnalyticsEvent)
}
