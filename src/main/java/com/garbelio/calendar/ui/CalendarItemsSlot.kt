package com.garbelio.calendar.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.garbelio.calendar.viewmodel.ICalendarInterface
import com.garbelio.domain.model.home.amplience.calendar.Calendar
import com.garbelio.domain.model.home.amplience.calendar.CalendarItem
import com.garbelio.fuse.components.CalendarItemUIState
import com.garbelio.fuse.components.CalendarItem

internal class CalendarItemsSlot(
    private val items: List<CalendarItem>,
    private val calendar: State<Calendar?>,
    private val calendarInterface: ICalendarInterface
) :
    (LazyGridItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        itemScope: LazyGridItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        renderCalendarItems(itemScope, index, composer, changed)
    }

    private fun renderCalendarItems(
        itemScope: LazyGridItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {

        draw(index = index, composer = composer, changed = changed)
    }

    @Suppress("UNCHECKED_CAST")
    private fun draw(index: Int, composer: Composer, changed: Int) {
        // Record whether the index changed since the last composition
        var dirty = changed
        if (dirty and 0x30 == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        if (dirty and 0x91 == 0x90 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    705148823,
                    dirty,
                    -1,
                    "com.garbelio.calendar.ui.CalendarGridScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CalendarGridScreen.kt:135)"
                )
            }
        val item = items[index]

            val oddItem = index % 2 == 0

            val itemPaddingStart = if (oddItem) {
                16.dp
            } else {
                0.dp
            }

            val itemPaddingEnd = if (oddItem) {
                0.dp
            } else {
                16.dp
            }

            val thumbnailImage = item.getCalendarItemImage(
                calendar.value?.upcomingThumbnailImage ?: ""
            )

            val label = item.getCalendarItemLabel(
                expiredTextEnd = calendar.value?.expiredEndedText,
                expiredText = calendar.value?.expiredMissedText,
                calendarIndex = index
            )

            calendarInterface.preloadImage(composer.consume(LocalContext), thumbnailImage)

            composer.W(1023456208)
            val invalid = composer.changedInstance(calendarInterface) or composer.changedInstance(item)
            var rememberedClick = composer.rememberedValue()
            if (invalid || rememberedClick == Composer.Empty) {
                rememberedClick = OpenCalendarItemClick(calendarInterface, item)
                composer.updateRememberedValue(rememberedClick)
            }
            val onItemClick = rememberedClick as () -> Unit
            composer.R()

            // Draw calendar item
                CalendarItem(
                    modifier = Modifier.padding(start = itemPaddingStart, end = itemPaddingEnd),
                    imageUrl = thumbnailImage,
                    calendarItemUIState = CalendarItemUIState.fromState(item.calendarItemState),
                    label = label,
                    isTappable = item.isCurrentCalendarItem(),
                    subtitle = calendar.value?.revealThumbnailGif,
                    imageLoader = calendarInterface.imageLoader,
                    calendar = calendar.value,
                    calendarItem = item,
                    offerNumber = index + 1,
                    onClick = onItemClick
                )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
