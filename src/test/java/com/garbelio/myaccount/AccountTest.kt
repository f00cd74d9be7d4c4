package com.garbelio.myaccount

import android.provider.Settings
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.garbelio.domain.model.session.SessionStatus
import com.garbelio.domain.model.signin.SignInCredentials
import com.garbelio.domain.repository.toolbar.ToolbarRepository
import com.garbelio.login.AccountFromTheStart
import com.garbelio.login.AccountTestGraph
import com.garbelio.myaccount.viewmodel.AccountSettingsViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs E7, E9 and E10 from the start: My Account behind its gate, signing out, a timed-out session. */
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
}

/** Job E8 (the settings screen is reached by the page's "security" screen, whose navigation does not happen under the test: see the report). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the view model on its part of the graph
class AccountSettingsTest {
    private val app = AccountTestGraph()
    private val session = app.sessionRepository

    @After
    fun stop() = app.stop()

    @Test
    fun settingsToggleFontSizeBiometricsNotificationsAndSignOut() = runBlocking {
        val settings = AccountSettingsViewModel(
            ToolbarRepository(), app.navigation, app.signOutUseCase(), app.biometricsFlowHandler, session,
            app.analytics, app.prefs, app.context,
        )
        settings.setFontScaleState(true)
        assertTrue(app.prefs.getBoolean("ACCESSIBILITY_FONT_SCALE_LOCKED", false))
        assertEquals(R.string.font_scale_locked_dialog_message, settings.fontScaleMessageFlow.value.second)

        session.setUserTouchID("P1001", true)
        settings.toggleBiometrics(false)
        assertFalse(session.biometricsOptedIn)

        shadowOf(app.context.getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(false)
        settings.setNotificationsOptIn(true)
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app.context as android.app.Application).nextStartedActivity.action)

        session.standardSignIn(SignInCredentials("jane@example.com", "Secret123", "", shouldHidePostCode = true))
        assertTrue(session.sessionStatus.value is SessionStatus.LoggedIn)
        settings.signOutUser()
        app.await { session.sessionStatus.value == SessionStatus.Anonymous }
    }
}
