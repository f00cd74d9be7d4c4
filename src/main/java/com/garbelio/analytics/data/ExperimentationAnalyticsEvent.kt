/*
 * Groups an action, a category and a list of ids into one analytics event.
 */
package com.garbelio.analytics.data

data class ExperimentationAnalyticsEvent(
    val action: String = "",
    val category: String = "",
    val ids: List<String> = emptyList()
) : AnalyticsEvent()
