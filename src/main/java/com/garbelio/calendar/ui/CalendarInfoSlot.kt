/*
 * Draws the grid's header cell. When the calendar state holds a calendar, it shows
 * CalendarPreGridContent with the calendar interface and that calendar. A null calendar leaves the
 * cell empty, and reading the state makes the header recompose when the calendar changes.
 */
package com.garbelio.calendar.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.garbelio.calendar.viewmodel.ICalendarInterface
import com.garbelio.domain.model.home.amplience.calendar.Calendar

internal class CalendarInfoSlot(private val calendar: State<Calendar?>, private val calendarInterface: ICalendarInterface) :
    @Composable (LazyGridItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyGridItemScope) {
        renderCalendarInfo(itemScope)
    }


    @Composable
    private fun renderCalendarInfo(itemScope: LazyGridItemScope) {
        calendar.value?.let { CalendarPreGridContent(calendarInterface, it) }
    }
}
