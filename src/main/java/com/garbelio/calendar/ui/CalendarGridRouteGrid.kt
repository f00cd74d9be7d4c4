package com.garbelio.calendar.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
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
            content = composableLambdaInstance(-2078564153, true, CalendarInfoSlot(calendar, calendarInterface))
        )
        calendar.value?.calendarItems?.let { calendarItems ->
            gridScope.items(
                calendarItems.size,
                itemContent = composableLambdaInstance(
                    705148823,
                    true,
                    CalendarItemsSlot(calendarItems, calendar, calendarInterface)
                )
            )
        }
        // Footer row below the calendar items
        gridScope.item(
            span = FooterRowSpan,
            content = composableLambdaInstance(169557182, true, CalendarFooterSlot(calendar))
        )
    }
}
