/*
 * Before each test, the home content is given a calendar with three days placed relative to the
 * current time and put first in the layout order, and the amplience_calendar flag is turned on.
 * One test opens the grid from the home slot and opens each kind of door. The other reaches
 * today's door through a deep link. Routes are checked through the modal nav controller to see
 * whether a detail screen opened.
 */
package com.garbelio.calendar

import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.garbelio.FromTheStart
import java.time.LocalDateTime
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.backend.StubBackend

/** Job B8 from the app's start: the calendar in the Amplience home content (flag amplience_calendar), its grid and a day's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp") // room for the grid's rows below its header
class CalendarTest : FromTheStart() {
    /**
     * This returns an empty string when there is no modal nav controller or no current
     * destination, so route checks fail instead of throwing.
     */
    private fun modalRoute() = activity.navigationRepository.modalNavController?.currentDestination?.route.orEmpty()

    @Before
    fun calendarInTheHomeContent() {
        returningUser()
        val now = LocalDateTime.now()
        // The alt text given here is what the grid shows for an opened door, as in "Offer 2 - Door
        // 2 opened".
        fun day(n: Int, start: LocalDateTime, end: LocalDateTime) = JSONObject().put("headline", "Day $n deal").put("body", "Door $n")
            .put("thumbnailImageAltText", "Door $n opened")
            .put("startDate", start.toString()).put("endDate", end.toString())
        // The calendar spans three days either side of now. Day 1 ended a day ago
        // (expiredMissedText, "Missed"). Day 2 runs from an hour ago to an hour ahead
        // (tapToRevealText). Day 3 starts tomorrow (upcomingLargeText).
        val calendar = JSONObject().put("startDateTime", now.minusDays(3).toString()).put("endDateTime", now.plusDays(3).toString())
            .put("headline", "Winter calendar").put("expiredMissedText", "Missed")
            .put("tapToRevealText", "Tap to reveal").put("upcomingLargeText", "Coming soon")
            .put("entryPoint", JSONObject().put("headline", "Open the calendar").put("description", "A door a day"))
            .put("calendarItems", JSONArray().put(day(1, now.minusDays(2), now.minusDays(1)))
                .put(day(2, now.minusHours(1), now.plusHours(1))).put(day(3, now.plusDays(1), now.plusDays(2))))
        // The home fixture is edited so "calendar" comes before "top picks" and the calendar sits
        // under bannerContent.
        val home = JSONObject(StubBackend.data("home/amplience-home.json"))
        home.getJSONObject("content").apply {
            put("layoutOrder", JSONArray().put("calendar").put("top picks"))
            getJSONObject("bannerContent").put("calendar", calendar)
        }
        // The home screen POST is answered with the edited JSON, so the app renders the calendar
        // slot.
        backend!!.handle("POST", "/api/v1/app-homescreen") { StubBackend.send(it, 200, home.toString()) }
        flags("amplience_calendar" to true)
    }

    @Test
    fun homeSlotOpensTheGridWhereOnlyTodaysDoorOpensAndStaysOpened() {
        launchHome()
        runUntil { shows("Open the calendar") }
        compose.onNodeWithText("Open the calendar").performClick()
        // The route prefix and both labels must appear together. Reaching the grid route is not
        // enough on its own.
        runUntil { mainRoute().startsWith("calendar_list_screen") && shows("Offer 1 - Missed") && shows("Offer 3 - Coming soon") }

        // After the tap and one second of clock time, the modal route is still main_screen_route,
        // meaning no detail screen opened for the future day.
        compose.onNodeWithContentDescription("Offer 3 - Coming soon").performClick() // a future day stays closed
        compose.mainClock.advanceTimeBy(1000)
        assertEquals("main_screen_route", modalRoute())

        compose.onNodeWithContentDescription("Offer 2 - Tap to reveal").performClick()
        runUntil { modalRoute() == "calendar_detail_screen" && shows("Day 2 deal") }
        runUntil { shows("Offer 2 - Door 2 opened") } // the grid beneath shows it opened at once
        compose.mainClock.advanceTimeBy(1000) // the detail has slid in
        compose.onNodeWithText("Close").performClick()
        runUntil { shows("Offer 2 - Door 2 opened") } // the history kept in preferences marks today's door viewed
    }

    @Test
    fun calendarItemLinkOpensTodaysDoor() {
        // The deep link is passed to launchHome, so the detail screen comes from the link alone
        // with no taps.
        launchHome("veryie://calendar/item")
        runUntil { modalRoute() == "calendar_detail_screen" && shows("Day 2 deal") } // the grid opened today's door over itself
    }
}
