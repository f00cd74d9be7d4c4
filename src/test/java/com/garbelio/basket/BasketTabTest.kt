package com.garbelio.basket

import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.garbelio.FromTheStart
import com.garbelio.webview.script.WebViewJSInterface
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job D5 from the app's start: the basket tab loads the basket page, whose updateBasketCount call sets the tab's badge. */
@RunWith(RobolectricTestRunner::class)
class BasketTabTest : FromTheStart() {
    @Test
    fun basketTabLoadsTheBasketPageAndItsCountSetsTheBadge() {
        returningUser()
        launchHome()
        compose.onNodeWithTag("bottom_nav_basket").performClick()
        runUntil { shadowOf(webView()).lastLoadedUrl == "https://localhost:47810/basket.page" }

        (shadowOf(webView()).getJavascriptInterface("Android") as WebViewJSInterface).updateBasketCount("""{"count":3}""")
        runUntil { shows("3") }
    }
}
