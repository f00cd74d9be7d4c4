package com.garbelio

import com.garbelio.analytics.data.AnalyticsEvent
import kotlinx.coroutines.flow.MutableStateFlow

interface IOnSessionError {

    fun getErrorStateFlow(): MutableStateFlow<*>
    fun dismissError()
    fun getErrorMessage(): String
    fun trackEvent(event: AnalyticsEvent)

}
