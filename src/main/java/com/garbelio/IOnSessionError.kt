/*
 * Session error contract: a mutable nullable error flow, message text, dismissal and analytics
 * event tracking.
 */
package com.garbelio

import com.garbelio.analytics.data.AnalyticsEvent
import kotlinx.coroutines.flow.MutableStateFlow

interface IOnSessionError {

    val errorStateFlow: MutableStateFlow<String?>
    fun dismissError()
    val errorMessage: String
    fun trackEvent(event: AnalyticsEvent)

}
