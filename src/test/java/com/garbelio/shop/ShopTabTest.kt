package com.garbelio.shop

import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.garbelio.FromTheStart
import com.garbelio.platform.navigation.ShopDestination
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job B3 from the app's start: the Shop tab's departments (B4's category screen is passed through by HomeTabTest's continue-browsing test). */
@RunWith(RobolectricTestRunner::class)
class ShopTabTest : FromTheStart() {
    @Test
    fun shopTabListsTheDepartments() {
        returningUser()
        launchHome()
        compose.onNodeWithTag("bottom_nav_shop").performClick()
        runUntil { activity.navigationRepository.currentTab.value == ShopDestination && !shows("Free delivery") && shows("Home & Garden") }
    }
}
