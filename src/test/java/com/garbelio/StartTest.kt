package com.garbelio

import android.app.Activity
import android.view.WindowManager
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.preference.PreferenceManager
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.facebook.internal.FacebookInitProvider
import com.garbelio.application.TVGApp
import com.garbelio.platform.navigation.BasketDestination
import com.garbelio.platform.navigation.HomeDestination
import com.google.firebase.FirebaseApp
import com.urbanairship.UAirship
import com.urbanairship.automation.InAppAutomation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.backend.StubBackend
import stub.device.AndroidKeyStoreProvider

/** The start (TVGApp, then the manifest's launcher activity), jobs A1-A3, A4, A12 and A13 from it. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<TVGApp>()
    private var backend: StubBackend? = null
    private lateinit var scenario: ActivityScenario<MainActivity>
    private lateinit var activity: MainActivity

    companion object {
        @BeforeClass @JvmStatic
        fun device() { // the device's part, before Robolectric creates TVGApp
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
        scenario.close()
        backend?.stop()
    }

    private fun launch(link: String? = null) {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        link?.let { intent.data = android.net.Uri.parse(it) }
        scenario = ActivityScenario.launch(intent)
        scenario.onActivity { activity = it }
    }

    private fun runUntil(done: () -> Boolean) = StartApp.runUntil(compose) { runCatching(done).getOrDefault(false) }

    private fun homeShown() = activity.mainViewModel.sessionStateFlow.value == SessionState.Created &&
        compose.onRoot().printToString().contains("bottom_nav_basket")

    @Test
    fun appStartsOnTheHomeTabWithItsBottomBar() {
        launch()
        runUntil(::homeShown)

        assertTrue(FirebaseApp.getApps(app).isNotEmpty()) // A1
        assertTrue(UAirship.isFlying())
        assertTrue(InAppAutomation.shared().isPaused)
        assertEquals(HomeDestination, activity.navigationRepository.currentTab.value) // A2: session, config, Firebase
        listOf("bottom_nav_home", "bottom_nav_shop", "bottom_nav_my_account", "bottom_nav_save").forEach {
            compose.onNodeWithTag(it).assertIsDisplayed()
        }
    }

    @Test
    fun failingSessionShowsTheSorryPageAndTryAgainStartsTheApp() {
        backend!!.stop()
        backend = null
        launch()
        runUntil { activity.mainViewModel.sessionStateFlow.value == SessionState.Error }
        runUntil { compose.onRoot().printToString().contains(app.getString(R.string.error_try_again)) } // A3

        backend = StubBackend.start(StartApp.BACKEND)
        compose.onNodeWithText(app.getString(R.string.error_try_again)).performClick()
        runUntil(::homeShown)
    }

    @Test
    fun customSchemeLinkOpensItsTab() {
        launch("veryie://basket")
        runUntil { activity.navigationRepository.currentTab.value == BasketDestination } // A4
    }

    @Test
    fun secureScreenStateSetsTheWindowFlag() {
        launch()
        runUntil(::homeShown)
        activity.mainViewModel.setSecureScreenState(true) // A12
        runUntil { activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0 }
    }

    @Test
    @Config(fontScale = 1.5f)
    fun largeFontIsNotAppliedUntilEnabledInTheApp() {
        launch() // A13
        assertEquals(1.0f, activity.resources.configuration.fontScale)

        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean("ACCESSIBILITY_FONT_SCALE_ENABLED", true).putBoolean("ACCESSIBILITY_FONT_SCALE_LOCKED", true).commit()
        scenario.recreate().onActivity { activity = it }
        assertEquals(1.5f, activity.resources.configuration.fontScale)
    }
}
