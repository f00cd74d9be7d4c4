/*
 * Wraps a ViewBasketWebEvent so it can travel as an AnalyticsEvent.
 */
package com.garbelio.analytics.data

import com.garbelio.domain.analytics.ViewBasketWebEvent

data class ViewBasketAnalyticsEvent(val content: ViewBasketWebEvent): AnalyticsEvent()
