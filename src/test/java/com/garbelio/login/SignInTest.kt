package com.garbelio.login

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import android.hardware.biometrics.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricViewModel
import androidx.lifecycle.ViewModelProvider
import com.garbelio.domain.model.session.SessionStatus
import com.garbelio.login.viewmodel.FindMoreViewModel
import com.garbelio.login.viewmodel.SignInDOBViewModel
import com.garbelio.login.viewmodel.SignInMultiAccountViewModel
import java.util.Calendar
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

/** Jobs E1-E6 from the start: the Account tab's sign-in modal against the backend stand-in's user table. */
@RunWith(RobolectricTestRunner::class)
class SignInTest : AccountFromTheStart() {
    @Test
    fun aWrongPasswordIsRefusedWithTheServicesMessage() {
        openAccount()
        enterCredentials("jane@example.com", "wrong") // E1 (a right one: AccountTest)
        until { seen("do not match our records") }
        assertEquals(SessionStatus.Anonymous, session.sessionStatus.value)
    }

    @Test
    fun biometricsAreOfferedAfterSignInAndTheirDeclineExplained() {
        openAccount()
        enterCredentials("jane@example.com") // E4: the offer, then "Not now" explains where to turn them on
        until { modalRoute() == "biometrics_onboarding_route" && seen("negative_button") }
        compose.onNodeWithTag("negative_button").performSemanticsAction(SemanticsActions.OnClick)
        until { modalRoute() == "biometrics_decline_info_route" }
    }

    @Test
    fun biometricsAcceptedKeepTheTokenEncryptedAndSignInAgainWithIt() {
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true) // an enrolled sensor
        openAccount()
        enterCredentials("jane@example.com") // E4: the offer accepted, the sensor confirms
        until { modalRoute() == "biometrics_onboarding_route" && seen("positive_button") }
        compose.onNodeWithTag("positive_button").performSemanticsAction(SemanticsActions.OnClick)
        touchSensor()
        until { session.biometricLoginInUse() }
        assertFalse(session.getEncryptedToken().contains(session.refreshToken))

        val page = webViews().last { shadowOf(it).lastLoadedUrl?.contains("account") == true }
        follow(page, "http://localhost:47810/account/login.page") // the session times out: its sign-in offers the prompt
        until { session.sessionStatus.value is SessionStatus.TimedOut }
        tap("authentication_required_sign_in_button")
        touchSensor()
        until { session.sessionStatus.value is SessionStatus.LoggedIn && webView()?.let { shadowOf(it).lastLoadedUrl }?.contains("account") == true }
        assertEquals(user().loggedInProfileID, session().profile!!.getString("userProfileId")) // the backend's new session
    }

    /** The device's sensor accepts the finger on the prompt shown: androidx.biometric's fragment hands the app its result. */
    private fun touchSensor() {
        val prompt = ViewModelProvider(activity)[BiometricViewModel::class.java]
        fun call(name: String, vararg args: Any) = BiometricViewModel::class.java.declaredMethods.first { it.name == name }
            .apply { isAccessible = true }.invoke(prompt, *args)
        until { activity.supportFragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment") != null && call("isAwaitingResult") == true }
        val result = BiometricPrompt.AuthenticationResult::class.java.declaredConstructors.first().apply { isAccessible = true }
            .newInstance(call("getCryptoObject"), BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)
        scenario.onActivity { call("setAuthenticationResult", result) }
    }

    @Test
    fun signInWithDateOfBirth() {
        openAccount()
        enterCredentials("dob@example.com") // E2: the service asks for the date of birth
        until { modalRoute() == "sign_in_dob_route" && seen("sign_in_dob_next_button") }
        viewModel<SignInDOBViewModel>("sign_in_dob_route", modal = true) // what the screen's Next hands on
            .setDateOfBirth(Calendar.getInstance().apply { set(1980, Calendar.JULY, 6) })
        until { session.sessionStatus.value is SessionStatus.LoggedIn }
        assertEquals("Dara", user().firstName)
    }

    @Test
    fun chooseOneOfSeveralAccounts() {
        openAccount()
        enterCredentials("family@example.com") // E3
        until { modalRoute() == "sign_in_multi_acc_route" && seen("Account 10000003") && seen("Account 10000004") }
        viewModel<SignInMultiAccountViewModel>("sign_in_multi_acc_route", modal = true).run { // what the list's choice hands on
            onAccountSelected(accountOptionsState().value[1])
        }
        until { session.sessionStatus.value is SessionStatus.LoggedIn }
        assertEquals("P1004", user().loggedInProfileID)
    }

    @Test
    fun webRegistrationCompletesTheNativeSession() {
        launch("veryie://web/account/registration.page") // E5: the site's registration form in the sign-in modal
        until { modalRoute().startsWith("sign_in_modal_web_screen") && webViews().isNotEmpty() }

        session().profile = JSONObject().put("userFirstName", "Robin").put("userProfileId", "P2001") // the form signs in
        follow(webViews().last(), "http://localhost:47810/account/registrationConfirmation.page")
        until { session.sessionStatus.value is SessionStatus.LoggedIn }
        assertEquals("Robin", user().firstName)
    }

    @Test
    fun registrationInfoOpensTheRegisterPageAndFindOutMoreShowsTheConfiguredText() {
        openAccount()
        tap("login_register_tab") // E6: the pager's Register page, then the site's registration form
        until { settled() && seen("register_now_button") }
        compose.onNodeWithTag("register_now_button").performSemanticsAction(SemanticsActions.OnClick) // the page may still slide in
        until { modalRoute().startsWith("sign_in_modal_web_screen") && webViews().any { shadowOf(it).lastLoadedUrl?.endsWith("/account/registration.page") == true } }

        scenario.onActivity { it.navigationRepository.modalNavController!!.navigate("find_more_modal_route") } // no screen links it
        until { modalRoute() == "find_more_modal_route" && seen(app.getString(R.string.registration_find_out_more_title)) }
        assertEquals("<p>Find out more</p>", viewModel<FindMoreViewModel>("find_more_modal_route", modal = true).getFindOutMoreText())
    }
}
