/*
 * Holds a calendar promotion's content and its items, and picks the state of its main tile. The
 * state comes from the item that reports itself current, falling back to an item starting after
 * now. isValid checks the calendar's own dates through DateUtils.
 */
package com.garbelio.domain.model.home.amplience.calendar

import com.garbelio.domain.model.home.amplience.stripbanner.EnhancedStripBannerData
import com.garbelio.domain.utils.DateUtils
import java.time.LocalDateTime

data class Calendar(
    var startDate: LocalDateTime? = null,
    var endDate: LocalDateTime? = null,
    var screenTitle: String = "",
    var image: String = "",
    var imageAltText: String = "",
    var upcomingThumbnailImage: String = "",
    var upcomingLargeImage: String = "",
    var upcomingLargeText: String = "",
    var tapToRevealLargeText: String = "",
    var revealThumbnailGif: String? = null,
    var revealLargeGif: String? = null,
    var headline: String = "",
    var body: String = "",
    var secondaryTitle: String? = null,
    var calendarItems: List<CalendarItem>? = listOf(),
    var expiredEndedText: String? = null,
    var expiredMissedText: String? = null,
    var headlineTwo: String? = null,
    var termsAndConditionsText: String = "",
    var entryPoint: EnhancedStripBannerData? = EnhancedStripBannerData()
) {

    /**
     * Takes the first item whose start date is after now, then swaps in any later item whose start
     * date is before the one held; items with no start date never match.
     */
    private fun getNextFutureCalendarItem(): CalendarItem? {
        var result: CalendarItem? = null
        calendarItems?.forEach {
            // Items whose dates can't be compared are skipped
            try {
                if (it.startDate?.isAfter(LocalDateTime.now()) == true && result == null) {
                    result = it
                }
                if (it.startDate?.isBefore(result?.startDate) == true) {
                    result = it
                }
            } catch (ignore: Exception) { }
        }
        return result
    }

    /**
     * Gives the first item, in list order, that reports itself current, or null when the list is
     * null or no item matches.
     */
    fun getCurrentCalendarItem(): CalendarItem? = calendarItems?.find { it.isCurrentCalendarItem() }

    fun isValid(): Boolean {
        return DateUtils.isDateInRange(startDate, endDate)
    }

    fun getMainTileState(): CalendarMainItemComponent {
        val currentCalendarItem = getCurrentCalendarItem()
        // Branch order matters: a viewed current item gives CURRENT_OFFER before the unviewed
        // TAP_TO_REVEAL case, and NONE means no current and no future item.
        return when {
            currentCalendarItem == null && getNextFutureCalendarItem() != null -> {
                CalendarMainItemComponent.COMING_SOON
            }
            currentCalendarItem?.isViewed == true -> {
                CalendarMainItemComponent.CURRENT_OFFER
            }
            currentCalendarItem != null -> {
                CalendarMainItemComponent.TAP_TO_REVEAL
            }
            else -> CalendarMainItemComponent.NONE
        }
    }
}
