/*
 * Supplies fixed, in-memory calendar data through ICalendarInterface so calendar screens can be
 * drawn without a repository or network. The constructor arguments choose which variant of one
 * featured item is built. That item becomes the third of four entries in the calendar that
 * getCalendarState returns. Loading is reported as already done and no image loader is offered.
 * Caching and opening an item do nothing, and nothing is shared between calls because each getter
 * builds a fresh flow.
 */
package com.garbelio.calendar.ui

import android.content.Context
import coil.ImageLoader
import com.garbelio.calendar.viewmodel.ICalendarInterface
import com.garbelio.domain.model.home.amplience.calendar.Calendar
import com.garbelio.domain.model.home.amplience.calendar.CalendarItem
import com.garbelio.domain.model.home.amplience.calendar.CalendarItemOfferType
import com.garbelio.domain.model.home.amplience.calendar.CalendarItemState
import com.garbelio.domain.model.home.amplience.calendar.CalendarMainItemComponent
import com.garbelio.fuse.model.LoadingState
import java.time.LocalDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * mainItemState defaults to TAP_TO_REVEAL, which falls through to the final else branch; isViewed
 * only matters in the CURRENT_OFFER branch.
 */
class PreviewCalendarModel(
    mainItemState: CalendarMainItemComponent = CalendarMainItemComponent.TAP_TO_REVEAL,
    isViewed: Boolean = false
)  : ICalendarInterface {

    /**
     * Built once at construction. COMING_SOON gives a FUTURE item whose start and end are
     * LocalDateTime.MAX, the latest time that can be represented. CURRENT_OFFER starts now and
     * maps isViewed true to CURRENT_VIEWED and false to CURRENT_NOT_VIEWED.
     */
    private val previewItem: CalendarItem = if (mainItemState == CalendarMainItemComponent.COMING_SOON) {
        CalendarItem(
            date = LocalDateTime.MAX,
            endDate = LocalDateTime.MAX,
            title = "10% off selected Apple products",
            type = CalendarItemOfferType.PROMOTION,
            imageUrl = "preview_calendar_item_thumb",
            state = CalendarItemState.FUTURE
        )
    } else if (mainItemState == CalendarMainItemComponent.CURRENT_OFFER) {
        CalendarItem(
            date = LocalDateTime.now(),
            endDate = LocalDateTime.MAX,
            title = "10% off selected Apple products",
            type = CalendarItemOfferType.PROMOTION,
            imageUrl = "preview_calendar_item_thumb",
            viewed = isViewed,
            state = if (isViewed) CalendarItemState.CURRENT_VIEWED else CalendarItemState.CURRENT_NOT_VIEWED
        )
    } else {
        // Any other value, including the default TAP_TO_REVEAL, lands here and ignores isViewed.
        CalendarItem(
            date = LocalDateTime.now(),
            endDate = LocalDateTime.MAX,
            title = "10% off selected Apple products",
            type = CalendarItemOfferType.PROMOTION,
            imageUrl = "preview_calendar_item_thumb",
            viewed = false,
            state = CalendarItemState.CURRENT_VIEWED
        )
    }

    /**
     * No loader is provided; the nullable return type of the interface permits this.
     */
    override fun getImageLoader(): ImageLoader? {
        return null
    }

    /**
     * Does nothing, so no image is cached in previews.
     */
    override fun cacheCalendarImage(context: Context, image: String) {

    }

    /**
     * A new flow is created on each call and already holds LOADED, so a collector never sees a
     * loading phase.
     */
    override fun getLoadingState(): StateFlow<LoadingState> {
        return MutableStateFlow(LoadingState.LOADED)
    }

    /**
     * Builds a new Calendar on each call, and startDate is read from the clock at that moment, so
     * two calls give different start times. previousItems holds two expired items (not viewed,
     * then viewed), then previewItem, then a future item.
     */
    override fun getCalendarState(): StateFlow<Calendar?> {
        return MutableStateFlow(
            Calendar(
                startDate = LocalDateTime.now(),
                endDate = LocalDateTime.MAX,
                bannerText = "Brightmart Christmas Calendar",
                navigationImage = "preview_calendar_header",
                contentHeadline = "Brightmart Big Christmas Countdown",
                contentImagePortrait = "preview_calendar_sq_bg",
                contentImageLandscape = "preview_calendar_landscape_bg",
                upNextLabel = "Offer Coming Soon...",
                currentLabel = "Tap to reveal today's deal",
                description = "Our fabulously festive calendar",
                campaignText = "Open a door each day for 12 days to reveal an amazing offer, exclusively on our app.",
                previousHeader = "Upcoming",
                previousItems = listOf(
                    CalendarItem(
                        title = "10% off selected Apple products",
                        type = CalendarItemOfferType.PROMOTION,
                        imageUrl = "preview_calendar_item_thumb",
                        state = CalendarItemState.EXPIRED_NOT_VIEWED
                    ),
                    CalendarItem(
                        title = "10% off selected Apple products",
                        type = CalendarItemOfferType.PROMOTION,
                        imageUrl = "preview_calendar_item_thumb",
                        state = CalendarItemState.EXPIRED_VIEWED
                    ),
                    previewItem,
                    CalendarItem(
                        date = LocalDateTime.MAX,
                        endDate = LocalDateTime.MAX,
                        title = "10% off selected Apple products",
                        type = CalendarItemOfferType.PROMOTION,
                        imageUrl = "preview_calendar_item_thumb",
                        state = CalendarItemState.FUTURE
                    )
                ),
                upcomingHeader = "Ended Offer",
                upcomingDescription = "You've missed this offer",
                upcomingLabel = "Come back tomorrow for your next treat",
                terms = "T&C’s are likely needed here, so this is the space for them over two lines., but can expand to include more if required.",
            )
        )
    }

    /**
     * Opening an item has no effect in preview.
     */
    override fun openCalendarItem(calendarItem: CalendarItem) {
        // Nothing
    }
}
