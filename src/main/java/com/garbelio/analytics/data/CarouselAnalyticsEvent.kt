/*
 * Analytics event wrapping a required CarouselPayload; data class equality compares that payload.
 */
package com.garbelio.analytics.data

import com.garbelio.domain.analytics.CarouselPayload

data class CarouselAnalyticsEvent(val payload: CarouselPayload) : AnalyticsEvent()
