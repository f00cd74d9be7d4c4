/*
 * Runs the home-tab jobs from the app's start. Each test sets feature flags before launching, and
 * the amplience_homepage flag decides whether the Amplience home or the legacy home is shown. The
 * tests then wait with runUntil until the expected texts are shown and the screens have settled,
 * and check navigation through the bottom bar and the order of items in the rendered tree.
 */
package com.garbelio.home

import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.garbelio.FromTheStart
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs B1, B2, B5 and B6 from the app's start: the home tab, Amplience or legacy by the amplience_homepage flag. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest : FromTheStart() {
    @Test
    fun amplienceHomeLaysOutTheContentServicesSlots() {
        // Without any flags set, this launch is expected to show the Amplience home.
        launchHome()
        runUntil { listOf("Free delivery", "Winter sale", "Top picks for you", "Wool throw", "Home & Garden").all(::shows) }
    }

    @Test
    fun legacyHomeShowsTheBannersDepartmentsAndTopPicks() {
        // The flag is set before launch, so the home tab is built in its legacy layout from the
        // start.
        flags("amplience_homepage" to false)
        launchHome()
        runUntil { listOf("Up to half price", "Women", "Top picks for you", "Leather boots").all(::shows) }
    }

    @Test
    fun continueBrowsingShowsTheCategoryOpenedFromADepartment() {
        flags("amplience_homepage" to false)
        returningUser()
        launchHome()
        // The test waits for the screens to settle before the click, so the click lands on the
        // laid-out card.
        runUntil { shows("Women") && settled() }
        compose.onNodeWithTag("department_card_0").performClick() // Women
        runUntil { shows("Dresses") && settled() }
        compose.onAllNodesWithTag("category_item").onFirst().performClick() // Dresses
        compose.onNodeWithTag("bottom_nav_home").performClick()
        runUntil { shows("Continue browsing") && shows("Dresses") }
        // A width greater than zero shows the continue-browsing section was actually laid out, not
        // just present in the tree.
        assertTrue(compose.onNodeWithTag("continue_browsing").fetchSemanticsNode().size.width > 0)
    }

    @Test
    fun recentlyViewedShowsTheProductsTheSessionViewedLastFirst() {
        flags("amplience_homepage" to false, "home_screen_recently_viewed" to true)
        returningUser()
        launchHome()
        // The ids are added to the backend session after the home has launched, so the carousel
        // only shows them after it loads again.
        session().viewed.addAll(listOf("P200", "P100")) // the product pages viewed on the web shop in this session
        compose.onNodeWithTag("bottom_nav_shop").performClick()
        // The test waits until the main stack is really on the shop screen before returning home.
        runUntil { activity.navigationRepository.mainNavController?.currentDestination?.route == "shop_screen" && settled() }
        compose.onNodeWithTag("bottom_nav_home").performClick() // the home tab loads the carousel again
        runUntil { shows("Recently viewed") && shows("recently_viewed_carousel") }
        // The check cuts the tree after the carousel's tag and requires "Wool throw" to come
        // before "Leather boots"; if either text is missing, indexOf gives -1 and the check fails.
        assertTrue(tree().substringAfter("recently_viewed_carousel").let { it.indexOf("Wool throw") in 0 until it.indexOf("Leather boots") })
    }
}
