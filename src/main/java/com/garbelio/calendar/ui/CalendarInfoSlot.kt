package com.garbelio.calendar.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.garbelio.calendar.viewmodel.ICalendarInterface
import com.garbelio.domain.model.home.amplience.calendar.Calendar

internal class CalendarInfoSlot(private val calendar: State<Calendar?>, private val calendarInterface: ICalendarInterface) :
    (LazyGridItemScope, Composer, Int) -> Unit {
    override fun invoke(
        itemScope: LazyGridItemScope,
        composer: Composer,
        changed: Int
    ) {
        renderCalendarInfo(itemScope, composer, changed)
    }


    private fun renderCalendarInfo(itemScope: LazyGridItemScope, composer: Composer, changed: Int) {
        if (changed and 0x11 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -2078564153,
                    changed,
                    -1,
                    "com.garbelio.calendar.ui.CalendarGridScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CalendarGridScreen.kt:130)"
                )
            }

                calendar.value?.let { CalendarPreGridContent(calendarInterface, it, composer, Calendar.`$stable` shl 3) }

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
