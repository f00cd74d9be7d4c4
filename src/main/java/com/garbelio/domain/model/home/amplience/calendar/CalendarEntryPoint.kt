/*
 * Mutable value holder whose strings default to empty, except description, which defaults to null.
 */
package com.garbelio.domain.model.home.amplience.calendar

data class CalendarEntryPoint(

		var image: String = "",
		var headline: String = "",
		var subHeadline: String = "",
		var description: String? = null
)
