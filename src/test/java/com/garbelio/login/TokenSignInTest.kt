/*
 * Checks that a token sign-in fails after the stored refresh token is overwritten. Each test runs
 * against a fresh AccountTestGraph, which stop() shuts down afterwards.
 */
package com.garbelio.login

import com.garbelio.domain.model.session.SignInStatus
import com.garbelio.domain.model.signin.SignInCredentials
import com.garbelio.login.usecase.SignInWithTokenUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job E4's token step (its success from the start: SignInTest): a revoked refresh token does not sign in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TokenSignInTest {
    private val app = AccountTestGraph()
    private val session = app.sessionRepository

    @After
    fun stop() = app.stop()

    @Test
    fun aRevokedRefreshTokenDoesNotSignIn() = runBlocking {
        session.standardSignIn(SignInCredentials("jane@example.com", "Secret123", "", shouldHidePostCode = true))
        session.setStatusSoftSignedIn()
        session.refreshToken = "revoked"
        // The test passes for any result other than Complete, so an error or any other status
        // counts as not signed in.
        assertFalse(SignInWithTokenUseCase(session, app.sessionInterceptor).execute("") is SignInStatus.Complete)
    }
}
