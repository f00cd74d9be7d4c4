/*
 * Takes a returning user from the home screen through the Saved tab. The test signs in on the
 * login form the tab shows and waits for the saved-for-later page. It then navigates to two
 * wish-list routes, each with a URL argument, and checks that the WebView loads exactly that URL.
 */
package com.garbelio.save

import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.garbelio.FromTheStart
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job D4 from the app's start: the Saved tab asks a guest to sign in, then loads the saved list; the wish-list routes load their pages. */
@RunWith(RobolectricTestRunner::class)
class SavedTabTest : FromTheStart() {
    /**
     * Returns null while no WebView exists, so the waits keep polling until one has loaded a page.
     */
    private fun loaded() = webView()?.let { shadowOf(it).lastLoadedUrl }

    @Test
    fun savedTabAsksAGuestToSignInThenOpensTheSavedListAndTheWishListRoutesTheirPages() {
        returningUser()
        launchHome()
        compose.onNodeWithTag("bottom_nav_save").performClick()
        runUntil { shows("login_sign_in_button") }
        compose.onNodeWithTag("login_email_or_number").performTextInput("jane@example.com")
        compose.onNodeWithTag("login_password").performTextInput("Secret123")
        compose.onNodeWithTag("login_sign_in_button").performClick()
        runUntil { loaded() == "https://localhost:47810/wishlist/savedForLater.page" }

        val items = "https://localhost:47810/wishlist/wishListItems.page?wishlistId=W1"
        // Navigation runs on the UI thread. The URL goes into the route argument unencoded, and
        // the check expects it back unchanged.
        compose.runOnUiThread { activity.navigationRepository.mainNavController!!.navigate("wish_list_items?wish_list_url=$items") }
        runUntil { loaded() == items }
        val create = "https://localhost:47810/wishlist/create.page"
        compose.runOnUiThread { activity.navigationRepository.mainNavController!!.navigate("create_wishlist?wish_list_url=$create") }
        runUntil { loaded() == create }
    }
}
