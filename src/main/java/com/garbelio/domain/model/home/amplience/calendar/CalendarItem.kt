/*
 * Holds one calendar entry's dates, content and viewed flag, and turns them into display choices.
 * getItemState works out a state from the dates through DateUtils and from isViewed. The image and
 * label getters read the stored calendarItemState field, not getItemState, so a caller must assign
 * calendarItemState first for those getters to match the dates.
 */
package com.garbelio.domain.model.home.amplience.calendar

import com.garbelio.domain.utils.DateUtils
import java.time.LocalDateTime

data class CalendarItem(
    var startDate: LocalDateTime? = null,
    var endDate: LocalDateTime? = null,
    var screenTitle: String = "",
    var offerType: CalendarItemOfferType = CalendarItemOfferType.PROMOTION,
    var largeImage: String = "",
    var largeImageAltText: String = "",
    var thumbnailImage: String = "",
    var thumbnailImageAltText: String = "",
    var thumbnailImageEnded: String = "",
    var headline: String = "",
    var body: String = "",
    var primaryButton: AmplienceButton? = AmplienceButton(),
    var secondaryButton: AmplienceButton? = AmplienceButton(),
    var offerCode: String? = null,
    var termsAndConditionsText: String? = null,
    var isViewed: Boolean = false,
    var calendarItemState: CalendarItemState = CalendarItemState.FUTURE,
    var calendarLargeItemState: CalendarMainItemComponent = CalendarMainItemComponent.TAP_TO_REVEAL
){
    var text = ""

    fun getCalendarItemImage(upcomingThumbnailImage: String): String {
        return when(calendarItemState) {
            // Items not yet started, and current items not yet viewed, show the caller's upcoming
            // image instead of their own thumbnail.
            CalendarItemState.FUTURE, CalendarItemState.CURRENT_NOT_VIEWED -> upcomingThumbnailImage
            else -> thumbnailImage
        }
    }

    /**
     * Future items and unviewed current items show their one-based position, so index 2 gives "3".
     * Expired items show the matching passed-in text, and a viewed current item gets null.
     */
    fun getCalendarItemLabel(expireEnded: String?, expireMissed: String?, index: Int): String? {
        return when(calendarItemState) {
            CalendarItemState.FUTURE, CalendarItemState.CURRENT_NOT_VIEWED -> (index + 1).toString()
            CalendarItemState.EXPIRED_VIEWED -> expireEnded
            CalendarItemState.EXPIRED_NOT_VIEWED -> expireMissed
            else -> null
        }
    }

    /**
     * The checks run in order: the current date range first, then expiry, and anything that
     * matches neither falls through to FUTURE.
     */
    fun getItemState(): CalendarItemState {
        return if (isCurrentCalendarItem() && isViewed) {
            CalendarItemState.CURRENT_VIEWED
        } else if (isCurrentCalendarItem() && !isViewed) {
            CalendarItemState.CURRENT_NOT_VIEWED
        } else if(DateUtils.isExpired(endDate) && isViewed) {
            CalendarItemState.EXPIRED_VIEWED
        } else if (DateUtils.isExpired(endDate) && !isViewed) {
            CalendarItemState.EXPIRED_NOT_VIEWED
        } else {
            CalendarItemState.FUTURE
        }
    }

    fun isCurrentCalendarItem(): Boolean {
        return DateUtils.isDateInRange(startDate, endDate)
    }
}
