package com.garbelio.shop

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.garbelio.FromTheStart
import com.garbelio.platform.navigation.ShopDestination
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.backend.StubBackend

/**
 * Jobs B3 and B4 from the app's start: the Shop tab's departments and a department's category screen (a category opened
 * there is kept for continue browsing: HomeTabTest).
 */
@RunWith(RobolectricTestRunner::class)
class ShopTabTest : FromTheStart() {
    private fun route() = activity.navigationRepository.mainNavController?.currentDestination?.route.orEmpty()

    private fun openShop() {
        compose.onNodeWithTag("bottom_nav_shop").performClick()
        runUntil { activity.navigationRepository.currentTab.value == ShopDestination && route() == "shop_screen" && settled() }
    }

    @Test
    fun shopTabListsTheDepartments() {
        returningUser()
        launchHome()
        openShop()
        runUntil { !shows("Free delivery") && shows("Home & Garden") }
        compose.onAllNodesWithText("Home & Garden").onFirst().performClick() // a department with no sections opens its page
        runUntil { shadowOf(webView()).lastLoadedUrl == "https://localhost:47810/home" }
    }

    @Test
    fun aDepartmentOpensItsCategoryScreenServedFromRoomTheSecondTime() {
        var fetches = 0
        backend!!.handle("POST", "/rest/bean/sdg/content/departments/rest/ExternalRESTGetDepartmentsService/getDepartments") {
            fetches++
            StubBackend.send(it, 200, StubBackend.data("home/departments.json"))
        }
        flags("amplience_homepage" to false)
        returningUser()
        launchHome()
        var firstOpen = 0
        repeat(2) {
            firstOpen = fetches
            openShop()
            runUntil { shows("Women") }
            compose.onAllNodesWithText("Women").onFirst().performClick()
            runUntil { route().startsWith("category_screen") && settled() && shows("Coats & Jackets") }
            activity.onBackPressedDispatcher.onBackPressed()
            runUntil { route() == "shop_screen" }
        }
        assertEquals(firstOpen, fetches) // the second opening came from Room (the home tab fetched them too)
    }
}
