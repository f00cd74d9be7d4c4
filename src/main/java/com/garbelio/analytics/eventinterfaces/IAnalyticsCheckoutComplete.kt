package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.TransactionAnalyticsEvent

/**
 * To be implemented by an Analytics provider e.g. TealiumSDK
 */
interface IAnalyticsCheckoutComplete {

    /**
     * Returns Unit, so checkout completion cannot learn whether the event was delivered.
     */
    fun checkoutComplete(checkoutCompleteEvent: TransactionAnalyticsEvent)
}
