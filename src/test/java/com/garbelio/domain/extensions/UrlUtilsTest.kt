/*
 * Checks the string extensions used for deep links and product URLs, with expected results taken
 * straight from the strings given. A deep link splits into its host, its path parts and a joined
 * web path. A query value is read by name, and one product parameter is removed from a product
 * URL. A login page is refused as a redirect path.
 */
package com.garbelio.domain.extensions

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // plain URL rules: none of TVGApp's start is needed
class UrlUtilsTest {

    @Test
    fun deepLinkPartsAndWebPath() {
        // The host is "web". The path after it splits on "/" into "account" and
        // "orders.page?tab=1", with the query kept on the last part. The web path joins those
        // parts back together.
        val link = "garbelio://web/account/orders.page?tab=1"
        assertEquals("web", link.getDeepLinkHost())
        assertEquals(listOf("account", "orders.page?tab=1"), link.getAllDeepLinkSubParts())
        assertEquals("account/orders.page?tab=1", link.getDeepLinkWebPath())
        assertEquals("help", "garbelio://help?id=7".getDeepLinkHost())
        assertEquals("7", "garbelio://help?id=7".getValueFromQueryString("id"))
    }

    @Test
    fun productLinkDropsTheAddedItemParameter() {
        // Only itemAdded is removed and colour stays. Because the string itself is unchanged,
        // hasParameter on url still finds itemAdded.
        val url = "https://shop.example/dress.prd?itemAdded=true&colour=red"
        assertEquals("https://shop.example/dress.prd?colour=red", url.removeProductFunctionParameter())
        assertTrue(url.hasParameter("itemAdded"))
        assertFalse("login.page?x=1".isValidRedirectPath())
        // The scheme and host are dropped, keeping the path and its query.
        assertEquals("dress.prd?colour=red", "https://shop.example/dress.prd?colour=red".pathAndParameters())
    }
}
