/*
 * Opens a help page as a modal through a deep link, or on the main stack through the nav
 * controller. It then checks what the page's WebView does with an external tel link, an HTTP error
 * and a download. modalPage finds the last WebView that loaded terms.page, and openModal waits
 * until the modal web route shows and such a WebView exists.
 */
package com.garbelio.webview

import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceResponse
import com.garbelio.login.AccountFromTheStart
import com.garbelio.platform.navigation.WEB_SCREEN_ROUTE
import com.garbelio.platform.navigation.buildWebScreenUrl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs G1 and G3 from the start: a modal page opened by a link, its external links, its downloads; the main stack's web screen. */
@RunWith(RobolectricTestRunner::class)
class WebContainerTest : AccountFromTheStart() {
    /**
     * last throws when no WebView matches; openModal relies on this, wrapping the call in
     * runCatching while it waits.
     */
    private fun modalPage() = webViews().last { shadowOf(it).lastLoadedUrl.orEmpty().contains("terms.page") }

    private fun openModal() {
        launch("veryie://modal/help/terms.page") // G1
        until { modalRoute().startsWith("modal_web_screen") && runCatching { modalPage() }.isSuccess }
    }

    @Test
    fun aModalPageOpensAndItsExternalLinksLeaveTheApp() {
        openModal()
        val page = modalPage()
        follow(page, "tel:015550100")
        // The dial intent is only peeked while waiting, then consumed with nextStartedActivity
        // once it has arrived.
        until { shadowOf(app).peekNextStartedActivity()?.data == Uri.parse("tel:015550100") }
        assertEquals(Intent.ACTION_DIAL, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun aPageThatFailsToLoadShowsTheErrorScreenWhoseTryAgainReloadsIt() {
        returningUser() // no onboarding cards over the page
        openModal()
        val page = modalPage()
        val url = shadowOf(page).lastLoadedUrl
        // A 503 for the page's own URL is fed straight into the WebViewClient to bring up the
        // error screen, whose button the test taps and expects to disappear.
        shadowOf(page).webViewClient.onReceivedHttpError(page, request(url), WebResourceResponse("text/html", "utf-8", 503, "Unavailable", emptyMap(), null))
        tap("web_error_button")
        until { !seen("web_error_button") }
    }

    @Test
    fun aDownloadOnThePageIsEnqueued() {
        openModal()
        shadowOf(modalPage()).downloadListener.onDownloadStart( // G3
            "http://localhost:47810/account/statement.pdf", "", "attachment; filename=statement.pdf", "application/pdf", 100,
        )
        val manager = shadowOf(app.getSystemService(DownloadManager::class.java))
        until { manager.requestCount == 1 }
        // Request ids 0 to 2 are searched for the first stored request; its title is expected to
        // come from the filename in the content disposition.
        assertEquals("statement.pdf", shadowOf(manager.getRequest((0L..2L).first { manager.getRequest(it) != null })).title.toString())
    }

    @Test
    fun theWebScreenLoadsItsPageOnTheMainStack() {
        launchHome()
        // Navigation runs inside onActivity, on the activity's thread, because no screen offers a
        // link to this route.
        scenario.onActivity { it.navigationRepository.mainNavController!!.navigate(buildWebScreenUrl("/help/terms.page")) } // no screen links it
        until { activity.navigationRepository.mainNavController!!.currentDestination!!.route == WEB_SCREEN_ROUTE && runCatching { modalPage() }.isSuccess }
    }
}
