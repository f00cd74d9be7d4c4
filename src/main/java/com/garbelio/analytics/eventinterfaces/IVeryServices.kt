package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.VeryServicesAnalyticsEvent

/**
 * To be implemented by an Analytics provider e.g. TealiumSDK
 */
interface IVeryServices {

    /**
     * Nothing is returned, so callers get no signal that the event was logged.
     */
    fun logVeryServices(event: VeryServicesAnalyticsEvent)
}
