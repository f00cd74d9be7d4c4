/*
 * Carries an AddShippingInfoEvent payload as an AnalyticsEvent subtype.
 */
package com.garbelio.analytics.data

import com.garbelio.domain.analytics.AddShippingInfoEvent

data class AddShippingInfoEventAnalyticsEvent(val content: AddShippingInfoEvent) : AnalyticsEvent()
