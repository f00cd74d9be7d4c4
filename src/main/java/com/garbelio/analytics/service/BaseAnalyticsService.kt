/*
 * Gives an open, empty base for the analytics service, with no SDKs and an event sender that does
 * nothing. Subclasses override both members.
 */
package com.garbelio.analytics.service

import com.garbelio.analytics.data.AnalyticsEvent
import com.garbelio.analytics.eventinterfaces.IConsentSDK

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class BaseAnalyticsService @Inject constructor() {

    open val analyticsServices: List<IConsentSDK> = listOf()

    open fun sendAnalyticsEvent(
        event: AnalyticsEvent
    ) {

    }
}
