package com.garbelio.myaccount

import android.provider.Settings
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import com.garbelio.domain.model.session.SessionStatus
import com.garbelio.domain.model.signin.SignInCredentials
import com.garbelio.domain.repository.SecureScreenRepository
import com.garbelio.domain.repository.toolbar.ToolbarRepository
import com.garbelio.login.AccountTestGraph
import com.garbelio.login.R
import com.garbelio.myaccount.viewmodel.AccountSettingsViewModel
import com.garbelio.myaccount.viewmodel.AuthRequiredViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs E7 and E8: the account tab's sign-in gate and the account settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // TVGApp is not in the build yet
class AccountTest {
    private val app = AccountTestGraph()
    private val session = app.sessionRepository

    @After
    fun stop() = app.stop()

    @Test
    fun myAccountGateSendsTheUserToSignInOnceASession() {
        val modal = NavHostController(app.context).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = "home") {
                composable("home") {}
                composable("login_screen?biometric_failed={biometric_failed}&redirect_url={redirect_url}") {}
            }
        }
        app.navigation.modalNavController = modal
        val gate = AuthRequiredViewModel(
            app.biometricsFlowHandler, app.sessionInterceptor, app.localConfiguration, ToolbarRepository(),
            SecureScreenRepository(), app.analytics, app.navigation,
        )

        gate.onScreenShown()
        app.await { modal.currentDestination?.route?.startsWith("login_screen") == true }
        modal.popBackStack()
        gate.onScreenShown()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("home", modal.currentDestination?.route)
    }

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
