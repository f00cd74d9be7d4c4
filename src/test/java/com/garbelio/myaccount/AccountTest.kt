package com.garbelio.myaccount

import android.app.NotificationManager
import android.provider.Settings
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.preference.PreferenceManager
import com.garbelio.domain.model.session.SessionStatus
import com.garbelio.login.AccountFromTheStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs E7-E10 from the start: My Account behind its gate, its settings, signing out, a timed-out session. */
@RunWith(RobolectricTestRunner::class)
class AccountTest : AccountFromTheStart() {
    private fun myAccountPage() = webViews().last { shadowOf(it).lastLoadedUrl?.contains("account") == true }

    @Test
    fun myAccountPagesOpenBehindTheSignInGate() {
        signIn() // E7: the Account tab asks for sign-in, then shows the My Account pages
        until { runCatching { myAccountPage() }.isSuccess }
    }

    @Test
    fun signingOutOnThePageEndsTheSessionHereAndOnTheBackend() {
        signIn()
        until { runCatching { myAccountPage() }.isSuccess }
        val remote = session()
        bridge(myAccountPage()).signOut() // E9: the page asks first
        until { seen(app.getString(R.string.sign_out_confirm)) }
        compose.onNodeWithText(app.getString(R.string.sign_out_confirm)).performClick()
        until { session.sessionStatus.value == SessionStatus.Anonymous }
        assertNull(remote.profile)
    }

    @Test
    fun aTimedOutSessionAsksToSignInAgain() {
        signIn()
        until { runCatching { myAccountPage() }.isSuccess }
        val page = myAccountPage()
        val login = "http://localhost:47810/account/login.page" // E10: the site sends a timed-out session to sign in
        follow(page, login)
        until { session.sessionStatus.value is SessionStatus.TimedOut && seen("authentication_required_sign_in_button") }
    }

    @Test
    @Config(fontScale = 1.3f) // a large system font: the settings offer to keep the app's text size
    fun theSecurityPageTogglesBiometricsNotificationsAndTextSize() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        prefs.edit().putBoolean("ACCESSIBILITY_FONT_SCALE_ENABLED", true).commit() // its flag, as an earlier run recorded it
        signIn()
        until { runCatching { myAccountPage() }.isSuccess && settled() }
        session.setUserTouchID(user().loggedInProfileID, true) // biometric sign-in was turned on
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        bridge(myAccountPage()).loadScreen("security") // E8: the page's Login & Security opens the native settings
        tap(app.getString(R.string.account_settings_biometrics))
        until { !session.biometricsOptedIn }

        tap(app.getString(R.string.account_settings_notifications)) // the device's notifications are off
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).nextStartedActivity.action)

        assertEquals(1.2f, activity.resources.configuration.fontScale) // the app's adjusted scale
        compose.onAllNodes(isToggleable())[2].performClick() // keeping the system's text size restarts the screen
        tap(app.getString(R.string.font_scale_locked_dialog_button))
        until { var current: Any? = null; scenario.onActivity { current = it }; current !== activity }
        assertTrue(prefs.getBoolean("ACCESSIBILITY_FONT_SCALE_LOCKED", false))
    }
}
