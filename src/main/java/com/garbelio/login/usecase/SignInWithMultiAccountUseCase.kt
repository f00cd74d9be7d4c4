/*
 * Signs in as the profile of a chosen account on the Default dispatcher, after clearing
 * authentication cookies. Only a Complete result also sends a login analytics event, and the
 * status is returned unchanged.
 */
package com.garbelio.login.usecase

import javax.inject.Inject
import com.garbelio.analytics.data.LoginAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.domain.analytics.SignInMethod
import com.garbelio.domain.model.account.AccountOption
import com.garbelio.domain.model.session.SignInStatus
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.services.interceptor.ISessionInterceptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SignInWithMultiAccountUseCase @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val analyticsService: AnalyticsService,
    private val sessionInterceptor: ISessionInterceptor
) {
    suspend fun signInWithAccount(account: AccountOption): SignInStatus {
        return withContext(Dispatchers.Default) {
            // Cleared before profileSignIn, so this attempt starts without authentication cookies
            // from earlier requests.
            sessionInterceptor.clearAuthenticationCookies()
            val signInResult = sessionRepository.profileSignIn(account.profile)
            if (signInResult is SignInStatus.Complete) {
                // Also tagged CREDENTIALS; a null user yields an empty profile ID.
                analyticsService.sendAnalyticsEvent(
                    LoginAnalyticsEvent(SignInMethod.CREDENTIALS.value, sessionRepository.user?.loggedInProfileID.orEmpty())
                )
            }
            signInResult
        }
    }
}
