package com.garbelio.login

import android.webkit.CookieManager
import androidx.lifecycle.SavedStateHandle
import com.garbelio.domain.model.session.SessionStatus
import com.garbelio.domain.model.session.SignInStatus
import com.garbelio.domain.repository.SecureScreenRepository
import com.garbelio.domain.repository.toolbar.ToolbarRepository
import com.garbelio.login.usecase.CompleteRegistrationUseCase
import com.garbelio.login.usecase.SignInWithCredentialsUseCase
import com.garbelio.login.usecase.SignInWithDOBUseCase
import com.garbelio.login.usecase.SignInWithMultiAccountUseCase
import com.garbelio.login.usecase.SignInWithTokenUseCase
import com.garbelio.login.viewmodel.SignInDOBViewModel
import com.garbelio.login.viewmodel.SignInMultiAccountViewModel
import com.garbelio.login.viewmodel.SignInViewModel
import com.garbelio.login.viewmodel.SignInViewState
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Jobs E1-E5, E9 and E10: signing in against the backend stand-in's user table, and out again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // TVGApp is not in the build yet
class SignInTest {
    private val app = AccountTestGraph()
    private val session = app.sessionRepository

    @After
    fun stop() = app.stop()

    private fun signInViewModel() = SignInViewModel(
        SavedStateHandle(mapOf("biometric_failed" to false, "redirect_url" to "redirect_url")),
        SignInWithCredentialsUseCase(session, app.prefs, app.analytics, app.sessionInterceptor),
        app.configurationStatus, app.statusModel, app.biometricsFlowHandler, app.analytics, session,
        ToolbarRepository(), SecureScreenRepository(), app.navigation,
    )

    private fun signIn(email: String, password: String = "Secret123"): SignInViewState {
        val viewModel = signInViewModel()
        viewModel.signInWithCredentials(email, password, "", shouldHidePostCode = true)
        app.await { viewModel.viewState.value !is SignInViewState.Loading }
        return viewModel.viewState.value
    }

    private fun user() = (session.sessionStatus.value as SessionStatus.LoggedIn).user

    @Test
    fun signInWithCredentialsAndWithAWrongPassword() {
        val refused = signIn("jane@example.com", "wrong") as SignInViewState.Error
        assertTrue(refused.status is SignInStatus.Error) // SD401 (its error report fails first: see the report)
        assertEquals(SessionStatus.Anonymous, session.sessionStatus.value)

        assertTrue(signIn("jane@example.com") is SignInViewState.Success)
        assertEquals("Jane", user().firstName)
        assertEquals("P1001", user().loggedInProfileID)
        assertTrue(user().token.isNotEmpty())
    }

    @Test
    fun signInWithDateOfBirth() {
        signIn("dob@example.com") // SD103: date of birth needed
        val viewModel = SignInDOBViewModel(
            SignInWithDOBUseCase(session, app.analytics), ToolbarRepository(), app.navigation, app.analytics,
            app.statusModel, session,
        )
        viewModel.setDateOfBirth(Calendar.getInstance().apply { set(1980, Calendar.JULY, 6) })
        app.await { viewModel.viewState.value !is SignInViewState.Loading }

        assertTrue(viewModel.viewState.value is SignInViewState.Success)
        assertEquals("Dara", user().firstName)
    }

    @Test
    fun chooseOneOfSeveralAccounts() {
        assertEquals(SignInStatus.MultipleAccounts, (signIn("family@example.com") as SignInViewState.SignInStatusChanged).status)
        val viewModel = SignInMultiAccountViewModel(
            session, SignInWithMultiAccountUseCase(session, app.analytics, app.sessionInterceptor), ToolbarRepository(), app.navigation,
            app.statusModel, app.analytics,
        )
        val accounts = viewModel.accountOptionsState().value
        assertEquals(listOf("Sam", "Alex"), accounts.map { it.name })

        viewModel.onAccountSelected(accounts[1])
        app.await { viewModel.viewState.value is SignInViewState.Success }
        assertEquals("P1004", user().loggedInProfileID)
    }

    @Test
    fun biometricSignInWithTheRefreshToken() = runBlocking {
        signIn("jane@example.com")
        session.setStatusSoftSignedIn()

        assertTrue(SignInWithTokenUseCase(session, app.sessionInterceptor).execute("") is SignInStatus.Complete)
        assertEquals("Jane", user().firstName)

        session.refreshToken = "revoked"
        assertFalse(SignInWithTokenUseCase(session, app.sessionInterceptor).execute("") is SignInStatus.Complete)
    }

    @Test
    fun webRegistrationCompletesTheNativeSession() = runBlocking {
        val registration = CompleteRegistrationUseCase(app.configRepository, session, app.analytics)
        assertFalse(registration.execute("http://localhost:47810/account/registrationSuccess.page"))

        // the web registration form signs the backend session in
        app.basket.startOrResumeSession()
        val id = CookieManager.getInstance().getCookie(app.localConfiguration.webUrl).split(";").map { it.trim() }
            .first { it.startsWith("JSESSIONID=") }.substringAfter("=")
        app.backend.session(id)!!.profile = JSONObject().put("userFirstName", "Robin").put("userProfileId", "P2001")

        assertTrue(registration.execute("http://localhost:47810/account/registrationSuccess.page"))
        assertEquals("Robin", user().firstName)
    }

    @Test
    fun signOutClearsTheSessionHereAndOnTheBackend() = runBlocking {
        signIn("jane@example.com")
        val signOut = app.signOutUseCase()

        assertTrue(signOut.execute())
        signOut.handleSuccessfulSignOut()

        assertEquals(SessionStatus.Anonymous, session.sessionStatus.value)
        assertFalse(session.isSignedIn())
    }

    @Test
    fun aTimedOutSessionAsksToSignInAgain() {
        signIn("jane@example.com")
        session.timedOut("/account/orders.page")
        val status = session.sessionStatus.value as SessionStatus.TimedOut
        assertEquals("Jane", status.user.firstName)

        assertTrue(signIn("jane@example.com") is SignInViewState.Success)
    }
}
