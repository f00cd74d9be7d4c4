/*
 * Performs a credentials sign-in on the Default dispatcher, sends analytics according to the
 * returned status, and returns that status unchanged. A deviceVerification flag links separate
 * calls. A DeviceVerificationRequired result sets the flag. The next Complete result sends a
 * post-verification event and clears the flag.
 */
package com.garbelio.login.usecase

import android.content.SharedPreferences
import com.garbelio.analytics.data.GenericAnalyticsEvent
import com.garbelio.analytics.data.LoginAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.domain.analytics.SignInMethod
import com.garbelio.domain.model.session.SignInStatus
import com.garbelio.domain.model.signin.SignInCredentials
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.platform.utils.delegate.SharedPreferencesDelegate
import com.garbelio.services.interceptor.ISessionInterceptor
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SignInWithCredentialsUseCase @Inject constructor(
    private val sessionRepository: SessionRepository,
    appPrefs: SharedPreferences,
    private val analyticsService: AnalyticsService,
    private val sessionInterceptor: ISessionInterceptor
) {
    /**
     * Holds the reason from the most recent AccountNumberRequired result; results of any other
     * kind leave it unchanged.
     */
    private var accountNumberReason: SignInStatus.AccountNumberRequired.Reason? = null
    /**
     * Delegated to appPrefs under the key deviceVerification with default false, so its value is
     * read and written through that SharedPreferences instance.
     */
    private var deviceVerification: Boolean by SharedPreferencesDelegate(
        appPrefs,
        "deviceVerification",
        false
    )

    suspend fun signIn(credentials: SignInCredentials): SignInStatus {
        return withContext(Dispatchers.Default) {
            // Cleared before every attempt, whatever the attempt's outcome.
            sessionInterceptor.clearAuthenticationCookies()
            val signInResult = sessionRepository.standardSignIn(credentials)
            if (signInResult is SignInStatus.Complete) {
                // Example: one call returns DeviceVerificationRequired and sets the flag. A later
                // call returns Complete, sends the Login Success Post Verify Device event, resets
                // the flag, and then also sends the normal login event.
                if (deviceVerification) {
                    deviceVerification = false
                    analyticsService.sendAnalyticsEvent(
                        GenericAnalyticsEvent(
                            category = "App Login Journey",
                            action = "Form - Sign-in / Register",
                            label = "Login Success Post Verify Device"
                        )
                    )
                }
                analyticsService.sendAnalyticsEvent(
                    LoginAnalyticsEvent(SignInMethod.CREDENTIALS.value, sessionRepository.user?.loggedInProfileID.orEmpty())
                )
            } else if (signInResult is SignInStatus.DeviceVerificationRequired) {
                analyticsService.sendAnalyticsEvent(
                    GenericAnalyticsEvent(
                        category = "App Login Journey",
                        action = "Form - Sign-in / Register",
                        label = "Verify Device Email Sent"
                    )
                )
                // Set after the email-sent event, so only a later Complete result reads it as
                // true.
                deviceVerification = true
            } else if (signInResult is SignInStatus.AccountNumberRequired) {
                // Smart cast from the is check gives access to reason.
                accountNumberReason = signInResult.reason
            }
            signInResult
        }
    }

    companion object
}
