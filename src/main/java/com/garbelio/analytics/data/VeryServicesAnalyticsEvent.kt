/*
 * Holds action, category and label strings; category has a preset default, while the others
 * default to empty.
 */
package com.garbelio.analytics.data

data class VeryServicesAnalyticsEvent(
	val action: String = "",
	val category: String = "Very_Services",
	val label: String = ""
) : AnalyticsEvent()
