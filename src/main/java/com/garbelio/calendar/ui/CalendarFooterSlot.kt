package com.garbelio.calendar.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.garbelio.domain.model.home.amplience.calendar.Calendar

internal class CalendarFooterSlot(
    private val calendar: State<Calendar?>
) : (LazyGridItemScope, Composer, Int) -> Unit {

    override fun invoke(itemScope: LazyGridItemScope, composer: Composer, changed: Int) {

        itemScope.renderCalendarFooter(calendar, composer, changed)
    }


    private fun LazyGridItemScope.renderCalendarFooter(
        calendar: State<Calendar?>,
        composer: Composer,
        changed: Int
    ) {

            draw(calendar, composer, changed)
    }

    private fun LazyGridItemScope.draw(calendar: State<Calendar?>, composer: Composer, changed: Int) {
        val argb = 0x11 and changed
        if (argb != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    169557182,
                    changed,
                    -1,
                    "com.garbelio.calendar.ui.CalendarGridScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CalendarGridScreen.kt:182)"
                )
            }

            calendar.value?.let { CalendarPostGridContent(it, composer, Calendar.`$stable`) }


            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
