/*
 * Wraps an ItemWebEvent payload as an AnalyticsEvent for a basket removal.
 */
package com.garbelio.analytics.data

import com.garbelio.domain.analytics.ItemWebEvent

data class RemoveFromBasketAnalyticsEvent(
	val content: ItemWebEvent
) : AnalyticsEvent()
