/*
 * Finishes a registration flow. It sends a checkout navigation analytics event when the redirect
 * URL's path occurs inside the configured basket URL, then calls clearRememberMe and reports
 * whether the session is signed in. A malformed redirect only skips the analytics step; the
 * session steps still run.
 */
package com.garbelio.login.usecase

import javax.inject.Inject
import com.garbelio.analytics.data.NativeNavigationAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.platform.utils.logging.logError
import com.garbelio.platform.utils.logging.logTag
import com.garbelio.services.config.remoteConfig.IConfigurationRepository
import java.net.MalformedURLException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CompleteRegistrationUseCase @Inject constructor(
    private val configRepository: IConfigurationRepository,
    private val sessionRepository: SessionRepository,
    private val analyticsService: AnalyticsService,
) {
    suspend fun execute(redirect: String): Boolean {
        try {
            // The URL constructor throws MalformedURLException for an unparsable redirect, and
            // that exception is caught below.
            val path = URL(redirect).path

            val basketUrl = configRepository.configurationModel.basketUrl

            // This is a substring test, so a path such as /basket matches a basket URL that
            // contains /basket anywhere.
            if (basketUrl.contains(path)) {
                analyticsService.sendAnalyticsEvent(
                    NativeNavigationAnalyticsEvent(
                        screen = "Registration/Checkout",
                        category = "Checkout"
                    )
                )
            }
        } catch (e: MalformedURLException) {
            logError(logTag(), "Invalid redirect path", e)
        }

        // Runs whether or not the redirect parsed or matched.
        sessionRepository.clearRememberMe()
        // The signed-in check runs on the Default dispatcher, and its result is the return value.
        return withContext(Dispatchers.Default) { sessionRepository.isSignedIn() }
    }
}
