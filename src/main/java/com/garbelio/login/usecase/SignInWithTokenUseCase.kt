/*
 * Signs in with a token on the IO dispatcher and keeps the stored token in line with the outcome:
 * only a Complete status saves it, while any other status clears it.
 */
package com.garbelio.login.usecase

import com.garbelio.domain.model.session.SignInStatus
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.services.interceptor.ISessionInterceptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SignInWithTokenUseCase(
    private val sessionRepository: SessionRepository,
    private val sessionInterceptor: ISessionInterceptor
) {

    suspend fun execute(token: String): SignInStatus = withContext(Dispatchers.IO) {
        // Runs before the sign-in call, so old authentication cookies are gone whatever the
        // result.
        sessionInterceptor.clearAuthenticationCookies()
        val status = sessionRepository.tokenSignIn(token)
        if (status is SignInStatus.Complete) {
            sessionRepository.saveToken()
        } else {
            sessionRepository.clearToken()
        }
        status
    }
}
