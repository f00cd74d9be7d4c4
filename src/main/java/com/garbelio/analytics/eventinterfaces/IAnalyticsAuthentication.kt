package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.LoginAnalyticsEvent
import com.garbelio.analytics.data.RegisteredAnalyticsEvent

/**
 * To be implemented by an Analytics provider e.g. TealiumSDK
 */
interface IAnalyticsAuthentication {

    /**
     * Both members are abstract, so every implementer must handle registration and login.
     */
    fun registration(event: RegisteredAnalyticsEvent)

    fun logIn(event: LoginAnalyticsEvent)

}
