package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.AddPaymentInfoAnalyticsEvent

/**
 * To be implemented by an Analytics provider e.g. TealiumSDK
 */
interface IAnalyticsAddPaymentInfo {

    /**
     * Returns Unit, so a failed send is never reported back to the caller.
     */
    fun addPaymentInfo(paymentInfoEvent: AddPaymentInfoAnalyticsEvent)
}
