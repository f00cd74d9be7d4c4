package com.garbelio

import android.app.Activity
import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.facebook.internal.FacebookInitProvider
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stub.backend.StubBackend
import stub.device.AndroidKeyStoreProvider

/**
 * The start command (not a test: `mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`).
 * Does the host's part: the device keystore and the backend stand-in, then Robolectric creates TVGApp from the
 * manifest and launches the manifest's launcher activity; prints the screen's semantics tree and saves a PNG.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    companion object {
        const val BACKEND = "http://localhost:47810/" // R.string.api_url
        private lateinit var backend: StubBackend

        @BeforeClass @JvmStatic
        fun host() {
            AndroidKeyStoreProvider.install()
            backend = StubBackend.start(BACKEND)
        }

        @AfterClass @JvmStatic
        fun stop() = backend.stop()

        /** Runs the app's clock and the main looper until [done] holds (infinite animations never let the clock idle). */
        fun runUntil(compose: androidx.compose.ui.test.junit4.ComposeTestRule, done: () -> Boolean) {
            compose.mainClock.autoAdvance = false
            repeat(300) {
                if (done()) return
                compose.mainClock.advanceTimeBy(100)
                Thread.sleep(20)
                compose.waitForIdle() // runs what other threads posted to the main looper (Retrofit's answers)
            }
            org.junit.Assert.assertTrue("not reached in 30 s of the app's clock", done())
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        Robolectric.setupContentProvider(FacebookInitProvider::class.java) // the device starts the manifest's providers
        ActivityScenario.launch<Activity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!).use {
            runUntil(compose) { runCatching { compose.onRoot().printToString().contains("bottom_nav") }.getOrDefault(false) }
            println(compose.onRoot().printToString(maxDepth = Int.MAX_VALUE))
            val png = File("target/start-screen.png").absoluteFile
            png.outputStream().use { compose.onRoot().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: $png")
        }
    }
}
