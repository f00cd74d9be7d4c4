/*
 * Analytics event with screen, category and custom variables, all defaulting to empty.
 */
package com.garbelio.analytics.data

data class CategoryNavigationAnalyticsEvent(
    val screen: String = "",
    val category: String = "",
    val customVariables: List<CustomVariable> = emptyList(),
) : AnalyticsEvent()
