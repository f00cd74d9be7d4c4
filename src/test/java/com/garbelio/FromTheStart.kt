package com.garbelio

import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.facebook.internal.FacebookInitProvider
import com.garbelio.application.TVGApp
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.robolectric.Robolectric
import stub.backend.StubBackend
import stub.device.AndroidKeyStoreProvider

/**
 * The host's part for the jobs run from the app's start: the device keystore and Android's uncaught-exception handler
 * before Robolectric creates TVGApp, the manifest's providers and the backend stand-in; [launch] then launches the
 * manifest's launcher activity (MainActivity), optionally with a link, as the launcher or a link would.
 */
abstract class FromTheStart {
    @get:Rule
    val compose = createEmptyComposeRule()
    protected val app = ApplicationProvider.getApplicationContext<TVGApp>()
    protected var backend: StubBackend? = null
    protected lateinit var scenario: ActivityScenario<MainActivity>
    protected lateinit var activity: MainActivity

    companion object {
        @BeforeClass @JvmStatic
        fun device() {
            AndroidKeyStoreProvider.install()
            // Android's runtime handler, which Crashlytics hands uncaught exceptions on to (else it calls System.exit)
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in $thread: $e") }
        }
    }

    @Before
    fun host() {
        Robolectric.setupContentProvider(FacebookInitProvider::class.java) // the device starts the manifest's providers
        backend = StubBackend.start(StartApp.BACKEND)
    }

    @After
    fun stop() {
        if (::scenario.isInitialized) scenario.close()
        backend?.stop()
    }

    protected fun launch(link: String? = null) {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        link?.let { intent.data = Uri.parse(it) }
        scenario = ActivityScenario.launch(intent)
        scenario.onActivity { activity = it }
    }

    /** Launches the app and waits for the home tab with its bottom bar. */
    protected fun launchHome(link: String? = null) {
        launch(link)
        runUntil(::homeShown)
    }

    protected fun runUntil(done: () -> Boolean) = StartApp.runUntil(compose) { runCatching(done).getOrDefault(false) }

    protected fun tree() = compose.onRoot().printToString(maxDepth = Int.MAX_VALUE)

    protected fun shows(text: String) = runCatching { tree().contains(text) }.getOrDefault(false)

    protected fun homeShown() = activity.mainViewModel.sessionStateFlow.value == SessionState.Created && shows("bottom_nav_basket")
}
