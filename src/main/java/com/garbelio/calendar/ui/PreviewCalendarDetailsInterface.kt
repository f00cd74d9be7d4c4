/*
 * Gives previews an ICalendarDetailsInterface whose actions do nothing and whose state holds a
 * Calendar with no items.
 */
package com.garbelio.calendar.ui

import com.garbelio.calendar.viewmodel.ICalendarDetailsInterface
import com.garbelio.domain.model.home.amplience.calendar.Calendar
import com.garbelio.domain.model.home.amplience.calendar.CalendarItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PreviewCalendarDetailsInterface : ICalendarDetailsInterface {
    /**
     * This is always null, so listOfNotNull below yields an empty list.
     */
    private val calendarItem: CalendarItem? = null

    override fun openUrl(url: String) {
        // do nothing
    }

    /**
     * A new flow is built on every read, so separate reads do not share one flow instance.
     */
    override val calendarState: StateFlow<Calendar>
        get() = MutableStateFlow(
            Calendar(
                calendarItems = listOfNotNull(calendarItem),
            ),
        )

    override fun closeDetails() {
        // do nothing
    }

    override fun hideDetails() {
        // do nothing
    }
}
