/*
 * Starts MainActivity with a link, or hands a link to the running activity, then polls through
 * runUntil until the expected tab, route or navigation argument appears.
 */
package com.garbelio

import com.garbelio.platform.navigation.AccountDestination
import com.garbelio.platform.navigation.BasketDestination
import com.garbelio.platform.navigation.HomeDestination
import com.garbelio.platform.navigation.SaveForLaterDestination
import com.garbelio.platform.navigation.ShopDestination
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job A4: links delivered (calendar and promotion links: CalendarTest, OffersStartTest) to the launcher activity at its start or while it runs, each to its screen. */
@RunWith(RobolectricTestRunner::class)
class LinkTest : FromTheStart() {
    /**
     * Each reader goes through the navigation repository on every call, so each poll sees the
     * current back stack entry; a missing controller gives null.
     */
    private fun main() = activity.navigationRepository.mainNavigationController?.currentBackStackEntry
    private fun modal() = activity.navigationRepository.modalNavController?.currentBackStackEntry
    private fun modalRoute() = modal()?.destination?.route.orEmpty()
    private fun tab() = activity.navigationRepository.currentTab.value

    @Test
    fun tabLinksOpenTheirTabs() {
        // Uses launch, not launchHome, because the check that follows is for the basket tab, not
        // the home screen.
        launch("veryie://basket")
        runUntil { tab() == BasketDestination }
        listOf("myaccount" to AccountDestination, "savedforlater" to SaveForLaterDestination, "shop" to ShopDestination,
            "home" to HomeDestination).forEach { (host, destination) ->
            deliver("veryie://$host")
            // Each link is awaited before the next one is delivered, so a tab reached late cannot
            // satisfy a later check.
            runUntil { tab() == destination }
        }
    }

    @Test
    fun searchLinkOpensItsProductListPage() {
        launchHome("veryie://search/dress")
        // main()!! throws while no entry exists, and runUntil's runCatching counts that as not yet
        // reached. The whole path after the scheme, search/dress, is the expected productUrl.
        runUntil { mainRoute().startsWith("product_screen") && main()!!.arguments!!.getString("productUrl") == "search/dress" }
    }

    @Test
    fun shopLinksAreCheckedAgainstTheDepartmentsInRoom() {
        launchHome("veryie://shop/women.end")
        runUntil { mainRoute().startsWith("category_screen") && main()!!.arguments!!.getString("departmentDimension") == "women" }
        deliver("veryie://shop/p100.prd")
        runUntil { mainRoute().startsWith("product_screen") && main()!!.arguments!!.getString("productUrl") == "p100.prd" }
    }

    @Test
    fun modalAndWebAccountLinksOpenTheirModals() {
        launchHome("veryie://modal/delivery.page")
        runUntil { modalRoute().startsWith("modal_web_screen") && modal()!!.arguments!!.getString("url") == "delivery.page" }
        deliver("veryie://web") // no page: stays where it is
        deliver("veryie://web/account/orders")
        // The route and the url argument are checked in the same poll, so a modal open with
        // another url does not pass.
        runUntil { modalRoute().startsWith("sign_in_modal_web_screen") && modal()!!.arguments!!.getString("url") == "account/orders" }
    }

    @Test
    fun helpLinksOpenTheSectionOrTheAnswer() {
        launchHome("veryie://help/track-order")
        runUntil { mainRoute().startsWith("help_answers") && main()!!.arguments!!.getString("help_question_id") == "track-order" }
        deliver("veryie://help/orders")
        runUntil { mainRoute().startsWith("help_questions") && main()!!.arguments!!.getString("help_section_id") == "orders" }
    }

    @Test
    fun universalLinkOpensItsScreen() {
        launchHome("https://www.very.ie/account/myaccount/accountSummary.page")
        runUntil { tab() == AccountDestination }
        deliver("https://www.very.ie/basket.page") // not the other pages' modal
        runUntil { tab() == BasketDestination }
    }

    @Test
    fun linkThatMatchesNothingLeavesTheHomeScreen() {
        launchHome("veryie://nowhere/at/all")
        var frames = 0
        // done runs before each 100 ms step, so it first returns true on its 31st call, after 30
        // steps, which is 3000 ms.
        runUntil { ++frames > 30 } // 3 s of the app's clock, past the link's wait for the graph
        assertEquals("home_screen", mainRoute())
        // modal() is null when there is no modal entry, so the assertion also passes when no modal
        // controller exists.
        assertEquals(null, modal()?.arguments?.getString("url"))
    }
}
