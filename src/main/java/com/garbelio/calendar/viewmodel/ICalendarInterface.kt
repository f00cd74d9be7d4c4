/*
 * Contract that CalenderViewModel fulfils for the calendar screen: an image loader, image
 * prefetching, loading and calendar state flows, and opening an item.
 */
package com.garbelio.calendar.viewmodel

import android.content.Context

import coil.ImageLoader

import com.garbelio.domain.model.home.amplience.calendar.Calendar
import com.garbelio.domain.model.home.amplience.calendar.CalendarItem
import com.garbelio.fuse.model.LoadingState

import kotlinx.coroutines.flow.StateFlow

interface ICalendarInterface {

    val imageLoader: ImageLoader

    fun cacheCalendarImage(
        context: Context,
        image: String
    )

    val loadingState: StateFlow<LoadingState>

    val calendarState: StateFlow<Calendar?>

    /**
     * Takes a nullable item; CalenderViewModel's implementation returns early on null and ignores
     * items that are not current.
     */
    fun openCalendarItem(calendarItem: CalendarItem?)
}
