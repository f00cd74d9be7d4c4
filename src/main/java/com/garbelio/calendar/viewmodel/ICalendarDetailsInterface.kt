/*
 * Contract for the calendar detail screen: shared calendar state, opening a URL, and hiding or
 * closing the details.
 */
package com.garbelio.calendar.viewmodel

import com.garbelio.domain.model.home.amplience.calendar.Calendar

import kotlinx.coroutines.flow.StateFlow

interface ICalendarDetailsInterface {

    fun openUrl(url: String)

    val calendarState: StateFlow<Calendar?>

    fun hideDetails()

    fun closeDetails()

}
