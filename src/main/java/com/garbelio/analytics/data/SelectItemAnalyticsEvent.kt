/*
 * Wraps a SelectItemWebEvent payload as an AnalyticsEvent, and equality compares that payload.
 */
package com.garbelio.analytics.data

import com.garbelio.domain.analytics.SelectItemWebEvent

data class SelectItemAnalyticsEvent(
	val content: SelectItemWebEvent
) : AnalyticsEvent()
