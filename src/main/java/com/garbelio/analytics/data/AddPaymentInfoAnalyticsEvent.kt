/*
 * Wraps an AddPaymentInfoWebEvent payload as an AnalyticsEvent subtype.
 */
package com.garbelio.analytics.data

import com.garbelio.domain.analytics.AddPaymentInfoWebEvent

data class AddPaymentInfoAnalyticsEvent(val content: AddPaymentInfoWebEvent) : AnalyticsEvent()
