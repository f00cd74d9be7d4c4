/*
 * Signs in with a date-of-birth string on the Default dispatcher. Only a Complete result also
 * sends a login analytics event carrying the signed-in profile ID, and every status is returned to
 * the caller as is.
 */
package com.garbelio.login.usecase

import javax.inject.Inject
import com.garbelio.analytics.data.LoginAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.domain.analytics.SignInMethod
import com.garbelio.domain.model.session.SignInStatus
import com.garbelio.domain.repository.session.SessionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SignInWithDOBUseCase @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val analyticsService: AnalyticsService
) {
    suspend fun signInWithDob(dob: String): SignInStatus {
        return withContext(Dispatchers.Default) {
            sessionRepository.dobSignIn(dob).also { signInResult ->
                if (signInResult is SignInStatus.Complete) {
                    // Tagged with the CREDENTIALS method; a null user gives an empty profile ID
                    // through orEmpty.
                    analyticsService.sendAnalyticsEvent(
                        LoginAnalyticsEvent(SignInMethod.CREDENTIALS.value, sessionRepository.user?.loggedInProfileID.orEmpty())
                    )
                }
            }
        }
    }
}
