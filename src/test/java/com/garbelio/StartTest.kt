/*
 * Drives the app from its launcher activity through the FromTheStart helpers and checks what
 * start-up leaves behind: the SDKs, the home tab and its bottom bar, the sorry page and its retry,
 * the offline prompt, the secure-screen flag and the font scale. Each test waits with runUntil on
 * a condition instead of a fixed delay, because the activity sets its state asynchronously. The
 * session test stops the shared backend before launch, then starts a new one at StartApp.BACKEND
 * before it taps Try again.
 */
package com.garbelio

import android.net.ConnectivityManager
import android.provider.Settings
import android.view.WindowManager
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.preference.PreferenceManager
import com.garbelio.platform.navigation.HomeDestination
import com.google.firebase.FirebaseApp
import com.urbanairship.UAirship
import com.urbanairship.automation.InAppAutomation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.backend.StubBackend

/** The start (TVGApp, then the manifest's launcher activity), jobs A1-A3 and A11-A13 from it (A4: LinkTest). */
@RunWith(RobolectricTestRunner::class)
class StartTest : FromTheStart() {
    @Test
    fun appStartsOnTheHomeTabWithItsBottomBar() {
        launchHome()

        // At least one FirebaseApp must be registered for the application, Airship must be flying,
        // and in-app automation must be paused.
        assertTrue(FirebaseApp.getApps(app).isNotEmpty()) // A1
        assertTrue(UAirship.isFlying())
        assertTrue(InAppAutomation.shared().isPaused)
        // The navigation repository's current tab is compared with HomeDestination right after
        // launchHome returns.
        assertEquals(HomeDestination, activity.navigationRepository.currentTab.value) // A2: session, config, Firebase
        // Each of the four bottom bar tags must resolve to exactly one displayed node.
        listOf("bottom_nav_home", "bottom_nav_shop", "bottom_nav_my_account", "bottom_nav_save").forEach {
            compose.onNodeWithTag(it).assertIsDisplayed()
        }
    }

    @Test
    fun failingSessionShowsTheSorryPageAndTryAgainStartsTheApp() {
        // With the backend stopped before launch, the session request fails. The field is nulled
        // so it no longer points at a stopped server.
        backend!!.stop()
        backend = null
        launch()
        // Waiting for SessionState.Error first ties the sorry page's text to the session failure.
        runUntil { activity.mainViewModel.sessionStateFlow.value == SessionState.Error }
        runUntil { shows(app.getString(R.string.error_generic_splash_error)) } // A3: the sorry page (the home tab's own error has a Try again too)

        // A new backend listens again at the launch address before the tap, so the retried start
        // gets answers and homeShown can pass.
        backend = StubBackend.start(StartApp.BACKEND)
        compose.onNodeWithText(app.getString(R.string.error_try_again)).performClick()
        runUntil(::homeShown)
    }

    @Test
    fun offlinePromptOpensTheConnectionSettings() {
        returningUser()
        launchHome()
        val network = app.getSystemService(ConnectivityManager::class.java)!!
        // Every registered network callback gets onLost for the current active network. This
        // assumes the shadow still reports an active network at this point.
        shadowOf(network).networkCallbacks.forEach { it.onLost(network.activeNetwork!!) } // A11: the device loses its network
        val prompt = app.getString(R.string.error_network_retry)
        runUntil { shows(prompt) }
        compose.onNodeWithText(prompt).performClick() // one prompt: the home screen composes it once
        runUntil { shadowOf(app).nextStartedActivity?.action == Settings.Panel.ACTION_INTERNET_CONNECTIVITY }
    }

    @Test
    fun secureScreenStateSetsTheWindowFlag() {
        launchHome()
        activity.mainViewModel.setSecureScreenState(true) // A12
        // In Kotlin, infix and binds tighter than !=, so this reads (flags and FLAG_SECURE) != 0.
        runUntil { activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0 }
    }

    @Test
    @Config(fontScale = 1.5f)
    fun largeFontIsNotAppliedUntilEnabledInTheApp() {
        // Even though @Config sets the device font scale to 1.5, the launched activity reports
        // 1.0.
        launch() // A13
        assertEquals(1.0f, activity.resources.configuration.fontScale)

        // commit writes synchronously, so both flags are stored before the activity is recreated.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean("ACCESSIBILITY_FONT_SCALE_ENABLED", true).putBoolean("ACCESSIBILITY_FONT_SCALE_LOCKED", true).commit()
        // recreate destroys the old instance, so activity is reassigned to the new one before its
        // configuration is read.
        scenario.recreate().onActivity { activity = it }
        assertEquals(1.5f, activity.resources.configuration.fontScale)
    }
}
