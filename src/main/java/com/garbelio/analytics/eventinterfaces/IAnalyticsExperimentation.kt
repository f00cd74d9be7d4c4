package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.ExperimentationAnalyticsEvent

/**
 * To be implemented by an Analytics provider e.g. TealiumSDK
 */
interface IAnalyticsExperimentation {

    /**
     * Nothing is returned, so experiment tracking failures stay within the implementer.
     */
    fun experimentationItems(experimentationEvent: ExperimentationAnalyticsEvent)
}
