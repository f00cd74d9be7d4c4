/*
 * Builds the lazy grid's content in a fixed order: a full-width header cell, one cell per calendar
 * item, then a full-width footer cell. Each slot receives the calendar state and interface. If the
 * calendar or its item list is null, the item cells are skipped, while the header and footer are
 * still added.
 */
package com.garbelio.calendar.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State
import com.garbelio.calendar.viewmodel.ICalendarInterface
import com.garbelio.domain.model.home.amplience.calendar.Calendar

internal class CalendarGridRouteGrid(
    private val calendar: State<Calendar?>,
    private val calendarInterface: ICalendarInterface
) : (LazyGridScope) -> Unit {
    override fun invoke(gridScope: LazyGridScope) {
        // Header row above the calendar items
        gridScope.item(
            span = FullRowSpan,
            content = { CalendarInfoSlot(calendar, calendarInterface)(this) }
        )
        // The list captured here sets the item count and is also handed to CalendarItemsSlot, so
        // indices 0 to size minus one always match it. For example, 5 items give indices 0 to 4.
        calendar.value?.calendarItems?.let { calendarItems ->
            gridScope.items(
                calendarItems.size,
                itemContent = { CalendarItemsSlot(calendarItems, calendar, calendarInterface)(this, it) }
            )
        }
        // Footer row below the calendar items
        gridScope.item(
            span = FooterRowSpan,
            content = { CalendarFooterSlot(calendar)(this) }
        )
    }
}
