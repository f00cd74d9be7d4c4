/*
 * Wraps one CheckoutWebEvent transaction so it can be passed as an analytics event.
 */
package com.garbelio.analytics.data

import com.garbelio.domain.analytics.CheckoutWebEvent

data class CheckoutAnalyticsEvent(val transaction: CheckoutWebEvent) : AnalyticsEvent()
