/*
 * Declares a single callback that receives a carousel analytics event.
 */
package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.CarouselAnalyticsEvent

interface IAnalyticsCriteo {

    fun sendCriteoEvent(carouselAnalyticsEvent: CarouselAnalyticsEvent)
}
