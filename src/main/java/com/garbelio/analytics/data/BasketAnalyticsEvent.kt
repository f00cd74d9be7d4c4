package com.garbelio.analytics.data

import com.garbelio.domain.analytics.ContentWebEvent

/**
 * Tracks [ContentWebEvent] for a given URL.
 *
 * @param url The requested url.
 * @param content The web event tracking object to send.
 */
data class BasketAnalyticsEvent(val url: String? = null, val content: ContentWebEvent?) :
    AnalyticsEvent()
