/*
 * Click action bound to a single calendar item. Invoking it asks the calendar interface to open
 * that item.
 */
package com.garbelio.calendar.ui

import com.garbelio.calendar.viewmodel.ICalendarInterface
import com.garbelio.domain.model.home.amplience.calendar.CalendarItem

internal class OpenCalendarItemClick(
    private val calendarInterface: ICalendarInterface,
    private val calendarItem: CalendarItem
): () -> Unit {
    override fun invoke() {
        onClick()
    }

    private fun onClick(){
        calendarInterface.openCalendarItem(calendarItem)
    }
}
