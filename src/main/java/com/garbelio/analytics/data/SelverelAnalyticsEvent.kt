/*
 * Event whose action, category and label default to fixed strings that callers may override.
 */
package com.garbelio.analytics.data

data class SelverelAnalyticsEvent(
    val action: String = "OpenAr",
    val category: String = "Augmented Reality",
    val label: String = "Selverel"
) : AnalyticsEvent()
