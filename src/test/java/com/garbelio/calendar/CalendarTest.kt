package com.garbelio.calendar

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import com.garbelio.TestAppGraph
import com.garbelio.calendar.module.CalendarModule
import com.garbelio.calendar.util.CalendarHistory
import com.garbelio.calendar.viewmodel.CalendarItemViewModel
import com.garbelio.calendar.viewmodel.CalenderViewModel
import com.garbelio.domain.model.home.amplience.AmplienceHome
import com.garbelio.domain.model.home.amplience.calendar.Calendar
import com.garbelio.domain.model.home.amplience.calendar.CalendarItem
import com.garbelio.domain.model.home.amplience.calendar.CalendarItemState
import com.garbelio.domain.networking.Resource
import com.garbelio.domain.repository.homescreen.amplience.IAmplienceHomeRepository
import com.garbelio.domain.repository.imageLoader.repository.GifLoaderRepository
import com.garbelio.domain.repository.navigation.NavigationRepository
import com.garbelio.domain.repository.toolbar.ToolbarRepository
import com.garbelio.fuse.model.LoadingState
import com.garbelio.navigation.destinations.calendar.calendarDetailScreen
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.time.LocalDateTime

/** Job B8: the calendar grid (from the home content or calendar_list_screen?launchItem=), an open day's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // TVGApp is not in the build yet
class CalendarTest {
    private val app = TestAppGraph(ApplicationProvider.getApplicationContext())
    private val now = LocalDateTime.now()
    private val days = listOf(
        CalendarItem(startDate = now.minusDays(2), endDate = now.minusDays(1), headline = "Day 1"),
        CalendarItem(startDate = now.minusHours(1), endDate = now.plusHours(1), headline = "Day 2", offerCode = "DAY2"),
        CalendarItem(startDate = now.plusDays(1), endDate = now.plusDays(2), headline = "Day 3"),
    )
    private val calendar = Calendar(startDate = now.minusDays(3), endDate = now.plusDays(3), calendarItems = days)

    // The Amplience home content the calendar comes in (job B1's repository is not in the build yet).
    private val home = object : IAmplienceHomeRepository {
        override suspend fun getContent(override: Boolean) = flowOf(Resource.Success(AmplienceHome(calendar = calendar)))
    }
    private val repository = CalendarModule().provideCalendarRepository(home)
    private val modal = NavHostController(app.context).apply {
        navigatorProvider.addNavigator(ComposeNavigator())
        graph = createGraph(startDestination = "main_screen_route") {
            composable("main_screen_route") {}
            calendarDetailScreen()
        }
    }
    private val navigation = NavigationRepository().apply { modalNavController = modal }

    @After
    fun stop() = app.stop()

    private fun grid(launchItem: Boolean) = CalenderViewModel(
        ToolbarRepository(), navigation, repository, CalendarHistory(app.prefs), app.analyticsService,
        GifLoaderRepository(app.context), SavedStateHandle(mapOf("launchItem" to launchItem)),
    ).also { ShadowLooper.idleMainLooper() }

    @Test
    fun launchItemOpensTodaysDoorAndTheDetailShowsIt() {
        val model = grid(launchItem = true)

        assertEquals(LoadingState.LOADED, model.loadingState.value)
        assertEquals("calendar_detail_screen", modal.currentDestination?.route)
        assertEquals(
            listOf(CalendarItemState.EXPIRED_NOT_VIEWED, CalendarItemState.CURRENT_VIEWED, CalendarItemState.FUTURE),
            model.calendarState.value!!.calendarItems!!.map { it.calendarItemState },
        )
        val detail = CalendarItemViewModel(navigation, repository, app.analyticsService)
        assertEquals("DAY2", detail.calendarState.value?.getCurrentCalendarItem()?.offerCode)
    }

    @Test
    fun gridFromTheHomeSlotKeepsFutureDoorsClosedAndRemembersOpenedOnes() {
        repository.contentState.value = calendar // set by the home screen when its calendar slot loads
        val model = grid(launchItem = false)
        assertSame(calendar, model.calendarState.value)

        model.openCalendarItem(days[2])
        assertEquals("main_screen_route", modal.currentDestination?.route)
        assertFalse(CalendarHistory(app.prefs).hasEntryInRange(days[2].startDate, days[2].endDate))

        model.openCalendarItem(days[1])
        assertEquals("calendar_detail_screen", modal.currentDestination?.route)
        assertTrue(CalendarHistory(app.prefs).hasEntryInRange(days[1].startDate, days[1].endDate))
        assertEquals(CalendarItemState.CURRENT_VIEWED, grid(launchItem = false).calendarState.value!!.calendarItems!![1].calendarItemState)
    }
}
