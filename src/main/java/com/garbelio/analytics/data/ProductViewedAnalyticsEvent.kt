/*
 * Event wrapping a required ContentWebEvent, which has no default value.
 */
package com.garbelio.analytics.data

import com.garbelio.domain.analytics.ContentWebEvent

data class ProductViewedAnalyticsEvent(
    val content: ContentWebEvent
) : AnalyticsEvent()
