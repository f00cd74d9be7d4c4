package com.garbelio.login

import com.garbelio.domain.model.session.SessionStatus
import com.garbelio.domain.model.session.SignInStatus
import com.garbelio.domain.model.signin.SignInCredentials
import com.garbelio.login.usecase.SignInWithTokenUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job E4's token step (the biometric prompt is the device's): the refresh token signs in again, a revoked one does not. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TokenSignInTest {
    private val app = AccountTestGraph()
    private val session = app.sessionRepository

    @After
    fun stop() = app.stop()

    @Test
    fun biometricSignInWithTheRefreshToken() = runBlocking {
        session.standardSignIn(SignInCredentials("jane@example.com", "Secret123", "", shouldHidePostCode = true))
        session.setStatusSoftSignedIn()

        assertTrue(SignInWithTokenUseCase(session, app.sessionInterceptor).execute("") is SignInStatus.Complete)
        assertEquals("Jane", (session.sessionStatus.value as SessionStatus.LoggedIn).user.firstName)

        session.refreshToken = "revoked"
        assertFalse(SignInWithTokenUseCase(session, app.sessionInterceptor).execute("") is SignInStatus.Complete)
    }
}
