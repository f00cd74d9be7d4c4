/*
 * Backs a calendar screen. On creation it takes the calendar from the repository's cached state or
 * loads it, sets each item's viewed flag from the history, and publishes the calendar and a
 * loading state for the UI to collect. Opening a current item records the time in the history and
 * navigates to the detail screen. If that item was not yet viewed, it republishes copied items so
 * observers see the change. A start snackbar reports how far away the next future item is, and the
 * launchItem flag decides whether current items open right after publishing.
 */
package com.garbelio.calendar.viewmodel

import android.content.Context

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import coil.Coil
import coil.ImageLoader

import com.garbelio.analytics.data.NativeNavigationAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.calendar.repository.CalendarRepository
import com.garbelio.calendar.util.CalendarHistory
import com.garbelio.domain.extensions.cacheableImage
import com.garbelio.domain.model.home.amplience.calendar.Calendar
import com.garbelio.domain.model.home.amplience.calendar.CalendarItem
import com.garbelio.domain.model.home.amplience.calendar.CalendarItemState
import com.garbelio.domain.model.home.amplience.calendar.CalendarSnackBarState
import com.garbelio.domain.model.toolbar.IToolbarDispatcher
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.networking.Resource
import com.garbelio.domain.repository.imageLoader.repository.GifLoaderRepository
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.domain.utils.daysUntil
import com.garbelio.fuse.model.LoadingState

import dagger.hilt.android.lifecycle.HiltViewModel

import java.time.LocalDateTime

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class CalenderViewModel @Inject constructor(
    private val toolbarRepository: IToolbarRepository,
    private val navigationRepository: INavigationRepository,
    private val calendarRepository: CalendarRepository,
    private val calendarHistory: CalendarHistory,
    private val analyticsService: AnalyticsService,
    private val gifLoaderRepository: GifLoaderRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ICalendarInterface, IToolbarDispatcher {

    /**
     * checkNotNull throws IllegalStateException during construction if the "launchItem"
     * saved-state entry is missing, so every route to this screen must supply it.
     */
    private val launchItem: Boolean = checkNotNull(savedStateHandle["launchItem"])

    private val _calendarState: MutableStateFlow<Calendar?> = MutableStateFlow(null)
    override val calendarState: StateFlow<Calendar?>
        get() = _calendarState

    private val _loadingState: MutableStateFlow<LoadingState> = MutableStateFlow(LoadingState.LOADING)
    override val loadingState: StateFlow<LoadingState>
        get() = _loadingState

    /**
     * These flags are only ever set to true. Within one ViewModel's life the snackbar therefore
     * shows at most once, and never after a current item has been opened.
     */
    private var snackBarShown = false
    private var detailOpened = false

    /**
     * Holds the chosen snackbar variant; it is read back only to supply the message text in
     * showStartSnackBar.
     */
    private val _snackBarState = MutableStateFlow(CalendarSnackBarState.INVALID)

    init {
        loadCalendarContent()
    }

    private fun loadCalendarContent() {
        // Use the cached content if available,
        // otherwise load it from the repository
        val cachedState = calendarRepository.contentState.value
        when (cachedState) {
            is Calendar -> publishCalendar(cachedState)
            null -> viewModelScope.launch {
                calendarRepository.loadContent().collect { resource ->
                    when (resource) {
                        is Resource.Success<*> -> {
                            val calendar = resource.data?.calendar
                            // navigateBack does not return from this branch. The steps below still
                            // run, so a null calendar is cached and published with the LOADED
                            // state.
                            if (calendar == null) { navigateBack() }
                            // Storing the result lets a later ViewModel instance take the cached
                            // branch and skip the load.
                            calendarRepository.contentState.value = calendar
                            publishCalendar(calendar)
                        }
                        is Resource.Loading<*> -> {
                            _loadingState.value = LoadingState.LOADING
                        }
                        else -> {
                            // Any other resource, such as an error, marks loading as failed and
                            // leaves the screen.
                            _loadingState.value = LoadingState.FAILED
                            navigateBack()
                        }
                    }
                }
            }
        }
    }

    private fun findCurrentItem(): CalendarItem? {
        return calendarState.value?.calendarItems?.find { it.isCurrentCalendarItem() }
    }

    private fun openCurrentItems() {
        // Both current states qualify, but openCalendarItem acts only on items whose
        // isCurrentCalendarItem is true.
        calendarState.value?.calendarItems?.forEach {
            if (it.getItemState() == CalendarItemState.CURRENT_VIEWED
                || it.getItemState() == CalendarItemState.CURRENT_NOT_VIEWED) openCalendarItem(it)
        }
    }

    private fun isCurrentItemViewed(): Boolean {
        // A missing calendar or no current item counts as not viewed.
        return findCurrentItem()?.isViewed == true
    }

    private fun publishCalendar(calendar: Calendar?) {
        calendar?.calendarItems?.forEach {
            // An item counts as viewed when the history has an entry between its start and end
            // dates. The item state is stored only after this flag is refreshed.
            it.isViewed = calendarHistory.hasEntryInRange(it.startDate, it.endDate)
            it.calendarItemState = it.getItemState()
        }
        // Items are updated in place. On the cached branch they are the same objects the
        // repository holds.
        _calendarState.value = calendar
        _loadingState.value = LoadingState.LOADED

        // This runs after the state is set because openCurrentItems reads calendarState.value.
        if(launchItem) openCurrentItems()
    }

    private fun sendScreenViewAnalytics() {
        analyticsService.sendAnalyticsEvent(NativeNavigationAnalyticsEvent(
            screen = "CalendarMainScreen"
        ))
    }

    override val imageLoader: ImageLoader
        get() = gifLoaderRepository.imageLoader

    override fun cacheCalendarImage(context: Context, image: String) {
        // The prefetch goes through Coil's loader for the context, not the gif loader exposed by
        // imageLoader.
        val imageLoader = Coil.imageLoader(context)
        viewModelScope.launch {
            imageLoader.enqueue(image.cacheableImage(context = context))
        }
    }

    fun refreshCalendar() {
        // New items, so that the flow sees a changed calendar
        val calendar = calendarState.value?.let { it.copy(calendarItems = it.calendarItems?.map { item -> item.copy() }) }
        calendar?.calendarItems?.forEach { item ->
            item.isViewed = calendarHistory.hasEntryInRange(item.startDate, item.endDate)
            item.calendarItemState = item.getItemState()
        }
        _calendarState.value = calendar
        // Every refresh also sends a screen-view analytics event.
        sendScreenViewAnalytics()
    }

    fun showStartSnackBar(snackBarState: SnackbarHostState) {
        if (snackBarShown || detailOpened) return
        val currentViewed = isCurrentItemViewed()
        // This returns before snackBarShown is set, so a later call can still show the snackbar
        // once the current item is viewed.
        if (!currentViewed) return
        snackBarShown = true

        // Collect items starting in the future, take the first one
        val visibleSortedItems: MutableList<CalendarItem> = mutableListOf()
        // Items are kept in calendar order without sorting, so the first entry is the first future
        // item in list order. Items with a null start date are skipped.
        calendarState.value?.calendarItems?.let { items ->
            items.forEach { item ->
                if (item.startDate?.isAfter(LocalDateTime.now()) == true)
                    visibleSortedItems.add(item)
            }
        }
        visibleSortedItems
            .takeIf { it.isNotEmpty() }
            ?.let { list ->

                list.first().startDate?.let { startDate ->
                    val now = LocalDateTime.now()
                    val daysBetween = now.daysUntil(startDate)
                    // A result of 0 maps to TODAY, 1 to TOMORROW, and any other value, such as 5,
                    // to LATER.
                    _snackBarState.value = when (daysBetween) {
                        0 -> CalendarSnackBarState.TODAY
                        1 -> CalendarSnackBarState.TOMORROW
                        else -> CalendarSnackBarState.LATER
                    }

                    // showSnackbar suspends until the snackbar is dismissed, so it runs in
                    // viewModelScope instead of blocking the caller.
                    viewModelScope.launch {
                        snackBarState.showSnackbar(
                            message = _snackBarState.value.data,
                            duration = SnackbarDuration.Long
                        )
                    }
                }
            }
    }

    fun navigateBack() {
        // If the main controller is null, nothing happens.
        navigationRepository.mainNavigationController?.navigateUp()
    }

    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }

    override fun openCalendarItem(calendarItem: CalendarItem?) {
        // Null and non-current items are ignored.
        if (calendarItem == null) return

        when (calendarItem.isCurrentCalendarItem()) {
            true -> {
                // This is set before navigating so that showStartSnackBar stays silent from now
                // on.
                detailOpened = true
                calendarHistory.recordCurrentTime()
                navigationRepository.modalNavController?.navigate("calendar_detail_screen")
                // isViewed still holds its value from before this open. The time just recorded
                // gives the refresh a history entry to find within the item's range.
                if (!calendarItem.isViewed) {
                    refreshCalendar()
                }
            }

            else -> {
                /*do nothing*/
            }
        }
    }
}
