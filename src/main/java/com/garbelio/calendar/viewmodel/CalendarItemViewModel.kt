/*
 * Backs the calendar item details view. It exposes the repository's calendar as state, closes the
 * details modal and opens product pages through the main navigation controller. On creation it
 * works out a 1-based position of the current calendar item, which closeDetails then puts into an
 * analytics event name. Opening a URL always closes the modal first and then navigates.
 */
package com.garbelio.calendar.viewmodel

import androidx.lifecycle.ViewModel
import com.garbelio.analytics.data.NativeNavigationAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.calendar.repository.CalendarRepository
import com.garbelio.domain.model.home.amplience.calendar.Calendar
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.platform.navigation.buildProductScreenUrl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class CalendarItemViewModel @Inject constructor(
    private val navigationRepository: INavigationRepository,
    private val calendarRepository: CalendarRepository,
    private val analyticsService: AnalyticsService
) : ViewModel(), ICalendarDetailsInterface {

    /**
     * If mainNavigationController is null, the navigate call is skipped, but the modal has still
     * been closed.
     */
    override fun openUrl(url: String) {
        hideDetails()
        navigationRepository.mainNavigationController?.navigate(buildProductScreenUrl(productUrl = url))
    }

    override val calendarState: StateFlow<Calendar?>
        get() = calendarRepository.contentState

    /**
     * Only sends the analytics event; it does not navigate back, which is left to hideDetails.
     */
    override fun closeDetails() {
        analyticsService.sendAnalyticsEvent(
            NativeNavigationAnalyticsEvent("CalendarOffersScreenItem$currentIndex")
        )
    }

    override fun hideDetails() {
        navigationRepository.modalNavigateBack()
    }

    /**
     * Declared before init, and Kotlin runs initializers in declaration order, so this zero does
     * not overwrite the value set in init.
     */
    private var currentIndex: Int = 0

    /**
     * Computed once from the calendar value at construction, so later changes are not picked up.
     * An item at index 2 yields 3. An absent item gives indexOf -1, which yields 0, and a null
     * list or null calendar leaves 0.
     */
    init {
        calendarState.value?.apply {
            currentIndex = this.calendarItems?.indexOf(this.getCurrentCalendarItem())?.let {
                it + 1
            } ?: 0
        }
    }
}
