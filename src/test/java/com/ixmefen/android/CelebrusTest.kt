/*
 * Runs the Celebrus SDK against an in-process HTTP collector and checks that a screen view and a
 * form event reach it. The collector answers GET with the JSON config and adds each POST body to a
 * queue. The test starts the SDK on the collector's port, records the two events and fires a
 * connectivity broadcast. It then drains posts until both values are seen, undoing the block swap
 * on each body with unscramble, run first with 8 and 5, then with 2 and 2.
 */
package com.ixmefen.android

import android.Manifest
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the Celebrus SDK fragment on its own collector, without TVGApp's start
class CelebrusTest {

    /**
     * databaseId, realTimeId and sessionKey reappear in the prefix checked on every post, and
     * csaNumber 7 in the last assertion.
     */
    private val config = """{"config":{"sessionNumber":1,"csaNumber":7,"licenceId":"L1","isDeviceTrackingPermitted":true,
        "uvt":"u1","configFlags":-1,"databaseId":"d1","realTimeId":"r1","sessionKey":"k1","pageInstanceKey":"p1",
        "isSseAvailable":false}}"""

    @Test
    fun recordsAScreenViewAndAnEvent() {
        val posts = LinkedBlockingQueue<String>()
        // Port 0 lets the system pick a free port, which is read back from collector.address to
        // build the SDK's URL.
        val collector = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        collector.createContext("/") { exchange ->
            val reply = if (exchange.requestMethod == "GET") config else "".also {
                posts.add(exchange.requestBody.reader().readText())
            }
            // A length of -1 tells HttpServer there is no body, which is the case for the empty
            // POST replies.
            exchange.sendResponseHeaders(200, if (reply.isEmpty()) -1 else reply.length.toLong())
            exchange.responseBody.use { it.write(reply.toByteArray()) }
        }
        collector.start()
        try {
            val app = ApplicationProvider.getApplicationContext<Application>()
            // The SDK is granted the network-state permission before it starts.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
            Celebrus.start(UseCase.MARKETING, Communications.REAL_TIME, OperationalMode.LIVE, "shop",
                "http://localhost:${collector.address.port}/collect", app, true, false, "app://shop-Android-1.0")

            Celebrus.getApi().recordNavigateTo("HomeScreen")
            Celebrus.getApi().submitForm("native_session", "native_session", FormValue("term", "term", "dresses", null))
            app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION)) // the queue sends once online
            // Idling the main looper delivers the broadcast.
            shadowOf(Looper.getMainLooper()).idle()

            val received = StringBuilder()
            while (!(received.contains("HomeScreen") && received.contains("dresses"))) {
                // Each post is awaited for up to ten seconds; a timeout ends the loop, and the
                // assertion below then reports what arrived.
                val post = posts.poll(10, TimeUnit.SECONDS) ?: break
                assertTrue(post, post.startsWith("z=d1_r1_k1&y="))
                // Decoded bodies are appended, so the two values may arrive in separate posts.
                received.append(unscramble(unscramble(post.substringAfter("&y="), 8, 5), 2, 2))
            }
            assertTrue(received.toString(), received.contains("HomeScreen") && received.contains("dresses"))
            assertTrue(Celebrus.getApi().currentPageName == "HomeScreen" && Celebrus.getApi().csaNumber == 7L)
        } finally {
            collector.stop(0)
        }
    }

    /** Undoes one round of EventQueue's block swap on the wire. */
    private fun unscramble(data: String, index: Int, length: Int): String {
        val out = StringBuilder()
        var at = 0
        // Each full block of index+length characters is rebuilt as its last index characters
        // followed by its first length characters, and a shorter tail is copied unchanged. With
        // index 2 and length 1, "ABCDEFG" gives "BCA" and "EFD", then the tail "G", so "BCAEFDG".
        while (at + index + length <= data.length) {
            out.append(data, at + length, at + length + index).append(data, at, at + length)
            at += index + length
        }
        return out.append(data.substring(at)).toString()
    }
}
