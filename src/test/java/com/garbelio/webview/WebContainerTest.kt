package com.garbelio.webview

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.garbelio.domain.download.DownloadFileUseCase
import com.garbelio.domain.download.IDownloadFileUseCase
import com.garbelio.webview.core.CustomWebTabHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Jobs G1 and G3: external links leave the app through the handler; downloads are enqueued and report completion.
 * (D2 and D7 take AnalyticsService, whose AppsFlyer SDK needs AppsFlyer's LVL classes, not in libs yet.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // TVGApp is not in the build yet
class WebContainerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun nextStartedActivity(): Intent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity

    @Test
    fun externalLinkLeavesTheAppThroughTheHandler() {
        CustomWebTabHandler(context).openExternalWebContent("tel:015550100")

        val intent = nextStartedActivity()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("tel:015550100"), intent.data)
    }

    @Test
    fun downloadIsEnqueuedAndReportsItsCompletion() {
        val useCase = DownloadFileUseCase(context)
        val done = GlobalScope.async {
            useCase(IDownloadFileUseCase.DownloadParams("Statement", "http://localhost:47810/statement.pdf", "statement.pdf"))
        }
        val manager = shadowOf(context.getSystemService(DownloadManager::class.java))
        while (manager.requestCount == 0) Thread.sleep(10)
        val id = (0L..1L).first { manager.getRequest(it) != null }
        val request = shadowOf(manager.getRequest(id))
        assertEquals(Uri.parse("https://localhost:47810/statement.pdf"), request.uri)
        assertEquals("Statement", request.title.toString())

        request.status = DownloadManager.STATUS_SUCCESSFUL
        context.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        ShadowLooper.idleMainLooper()
        assertTrue(runBlocking { done.await() })
    }
}
