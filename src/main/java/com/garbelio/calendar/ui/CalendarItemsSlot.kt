/*
 * Draws one calendar item cell of the two-column grid from its index. It takes the item from the
 * captured list and picks side padding by column. It then resolves the thumbnail and label from
 * the item and the current calendar, caches the image through the interface, and passes a
 * remembered click action that opens the item.
 */
package com.garbelio.calendar.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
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
    @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyGridItemScope,
        index: Int
    ) {
        renderCalendarItems(itemScope, index)
    }

    @Composable
    private fun renderCalendarItems(
        itemScope: LazyGridItemScope,
        index: Int
    ) {

        draw(index = index)
    }

    @Composable
    private fun draw(index: Int) {
        // The grid's item count comes from this same list, so the index stays between 0 and size
        // minus one.
        val item = items[index]

        // True for even indices, which fill the left column because the full-width header ends the
        // first row. Index 0 or 2 gets 16dp at the start, and index 1 or 3 gets 16dp at the end,
        // giving outer margins on both sides.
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

        // A null calendar or null upcomingThumbnailImage falls back to an empty string here.
        val thumbnailImage = item.getCalendarItemImage(
            calendar.value?.upcomingThumbnailImage ?: ""
        )

        // Passes the index along with the calendar's expired texts, which are null when no
        // calendar is loaded.
        val label = item.getCalendarItemLabel(
            expireEnded = calendar.value?.expiredEndedText,
            expireMissed = calendar.value?.expiredMissedText,
            index = index
        )

        // Runs on every composition of this cell, using the Context of the current composition.
        calendarInterface.cacheCalendarImage(LocalContext.current, thumbnailImage)

        // Keyed on the interface and the item, so the same click instance is reused across
        // recompositions until either of them changes.
        val onItemClick = remember(calendarInterface, item) { OpenCalendarItemClick(calendarInterface, item) }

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
    }
}
