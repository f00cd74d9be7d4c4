package com.garbelio.shop

import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.garbelio.FromTheStart
import com.garbelio.platform.navigation.ShopDestination
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs B3 and B4 from the app's start: the Shop tab's departments and a department's category screen. */
@RunWith(RobolectricTestRunner::class)
class ShopTabTest : FromTheStart() {
    @Test
    fun shopTabListsTheDepartments() {
        returningUser()
        launchHome()
        compose.onNodeWithTag("bottom_nav_shop").performClick()
        runUntil { activity.navigationRepository.currentTab.value == ShopDestination && !shows("Free delivery") && shows("Home & Garden") }
    }

    @Test
    fun departmentOpensItsSectionsAndCategories() {
        flags("amplience_homepage" to false)
        returningUser()
        launchHome()
        runUntil { shows("Women") }
        compose.onNodeWithTag("department_card_0").performClick() // Women
        runUntil { shows("Coats & Jackets") }
    }
}
