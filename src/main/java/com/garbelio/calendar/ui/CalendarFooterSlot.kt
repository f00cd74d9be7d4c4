/*
 * Draws the grid's footer cell. When the calendar state holds a calendar, it shows
 * CalendarPostGridContent for it, and a null calendar draws nothing.
 */
package com.garbelio.calendar.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.garbelio.domain.model.home.amplience.calendar.Calendar

internal class CalendarFooterSlot(
    private val calendar: State<Calendar?>
) : @Composable (LazyGridItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyGridItemScope) {

        itemScope.renderCalendarFooter(calendar)
    }


    @Composable
    private fun LazyGridItemScope.renderCalendarFooter(
        calendar: State<Calendar?>
    ) {

            draw(calendar)
    }

    @Composable
    private fun LazyGridItemScope.draw(calendar: State<Calendar?>) {
        // Reading State.value during composition subscribes this cell to the state, so the footer
        // recomposes when the calendar arrives or changes.
        calendar.value?.let { CalendarPostGridContent(it) }
    }
}
