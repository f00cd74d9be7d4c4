/*
 * Declares a single callback that receives a Selverel analytics event.
 */
package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.SelverelAnalyticsEvent

interface ISelverelOpenAr {

    fun selverelOpenAr(selverelOpenArEvent: SelverelAnalyticsEvent)

}
