/*
 * Manages the WebView cookie store for the configured web URL and drives backend session start-up.
 * Construction seeds the store with app, device, identifier and Constructor values. clearCookies
 * wipes the store and seeds it again, while clearAuthenticationCookies wipes it and writes back
 * every pair except SECURE_SESS ones through syncResponseCookieHeaders. createSession refreshes
 * remote configuration and then calls resumeSession. resumeSession starts the basket session,
 * publishes the outcomes to two state flows, and retries after a content-failed-to-load event.
 */
package com.garbelio.domain.repository.session

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.webkit.CookieManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.garbelio.domain.constructor.IConstructorSdk
import com.garbelio.domain.error.IErrorStateReporter
import com.garbelio.domain.model.session.ApplicationStatusModel
import com.garbelio.domain.model.session.DeviceStatusModel
import com.garbelio.domain.model.session.SessionStatus
import com.garbelio.domain.repository.basket.BasketRepository
import com.garbelio.domain.utils.getApplicationInfoCompat
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logError
import com.garbelio.platform.utils.logging.logTag
import com.garbelio.services.config.remoteConfig.ILocalConfiguration
import com.garbelio.services.config.remoteConfig.UpdateRemoteConfigurationUseCase
import com.garbelio.services.interceptor.ISessionInterceptor
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.take

@Singleton
class SessionInterceptor @Inject constructor(
    private val errorReporter: IErrorStateReporter,
    private val basketRepository: BasketRepository,
    private val configUseCase: UpdateRemoteConfigurationUseCase,
    private val localConfiguration: ILocalConfiguration,
    private val sessionRepository: SessionRepository,
    @ApplicationContext private val context: Context,
    private val applicationStatusModel: ApplicationStatusModel,
    private val deviceStatusModel: DeviceStatusModel,
    private val constructorSdk: IConstructorSdk,
) : ISessionInterceptor {

    /**
     * Result of the last startOrResumeSession call; stays null until resumeSession has run once.
     */
    val backendSessionState: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    /**
     * Result of the configuration refresh in createSession; stays null until that runs.
     */
    val configStatusState: MutableStateFlow<Boolean?> = MutableStateFlow(null)

    init {
        // Seeds the cookie store as soon as the singleton is built.
        configureCookies()
    }

    /**
     * The web URL with "www" removed, used for the Constructor cookies
     */
    private val String.constructorUrl: String
        get() = this.replace("www", "")


    /**
     * Returns an empty string when the manager or the URL's cookies are absent.
     */
    override val cookieHeader: String
        get() = CookieManager.getInstance()?.getCookie(localConfiguration.webUrl) ?: ""

    override fun clearAuthenticationCookies() {
        val manager = CookieManager.getInstance()

        val allCookies = manager.getCookie(localConfiguration.webUrl)

        // With no SECURE_SESS cookie there is nothing to strip, so the store is left as it is.
        if (!allCookies.contains(SECURE_SESS)) return

        // Splitting on ";" yields name=value pairs, with a leading space after the first; for
        // example "a=1; SECURE_SESS=x; b=2" keeps "a=1" and " b=2".
        val blackListCookies =
            allCookies.split(COOKIE_SEPARATOR).filter { !it.contains(SECURE_SESS) }

        // Wipes the whole store, then writes the kept pairs back under the web URL only.
        manager.removeAllCookies(null)
        syncResponseCookieHeaders(blackListCookies)
    }

    override fun clearCookies() {
        CookieManager
            .getInstance()
            .removeAllCookies(null)

        // Puts back the app, device and identifier cookies that the wipe removed.
        configureCookies()
    }

    override fun configureCookies() {
        val manager = CookieManager.getInstance()
        val url = localConfiguration.webUrl

        try {
            val pm = context.packageManager

            // An empty JSESSIONID value replaces any earlier session id for this URL.
            manager.setCookie(url, "$JSESSIONID=")

            manager.setCookie(url, "$APP_VERSION=${applicationStatusModel.installedVersionNumber}; secure")
            manager.setCookie(url, "$APP_ID=${context.packageName}; secure")
            // If the package lookup throws NameNotFoundException, this cookie and every one after
            // it are skipped.
            manager.setCookie(url, "$APP_NAME=${pm.getApplicationLabel(pm.getApplicationInfoCompat(context.packageName, PackageManager.GET_META_DATA))}; secure")
            manager.setCookie(url, "$DEVICE_MODEL=${Build.MODEL}; secure")
            // The biometric flag is written as the literal "true" or "false".
            manager.setCookie(url, "$FINGERPRINT_ENABLED=${if (deviceStatusModel.supportsBiometrics) "true" else "false"}")

            manager.setCookie(url, "$CRITEO_VISITOR_ID=${sessionRepository.uniqueIdentifier}")

            // Add cookies for Constructor
            manager.setCookie(url.constructorUrl, "$CONSTRUCTOR_CLIENT_ID=${constructorSdk.clientId}")
            manager.setCookie(url.constructorUrl, "$CONSTRUCTOR_SESSION_ID=${constructorSdk.sessionId}")
            // Constructor values are read from the SDK at the moment this runs.
            manager.setCookie(url.constructorUrl, "$CONSTRUCTOR_SESSION=${constructorSdk.session}")
        } catch (exception: PackageManager.NameNotFoundException) {
            // Only a missing package is caught, and cookies set before the failure remain.
            logError(logTag(), exception)
        }
    }

    override suspend fun createSession() {
        // The configuration refresh finishes before the basket session starts.
        configStatusState.value = configUseCase()
        resumeSession()
    }

    override suspend fun resumeSession() {
        backendSessionState.value = basketRepository.startOrResumeSession()

        // On failure the call suspends until the error reporter emits one event, then retries.
        // Each further failure waits for another event, so the caller stays suspended while
        // failures continue.
        if (backendSessionState.value == false) {
            errorReporter.contentFailedToLoad().take(1).collect {
                resumeSession()
            }
        }
    }

    /**
     * Each read wraps the repository's status flow in a new LiveData.
     */
    val sessionStatus: LiveData<SessionStatus>
        get() = sessionRepository.sessionStatus.asLiveData()

    /**
     * Synchronized so concurrent callers do not interleave their writes and the flush.
     */
    @Synchronized
    override fun syncResponseCookieHeaders(cookies: List<String>): Boolean {
        val cm = CookieManager.getInstance()

        cookies.forEach {
            // Logs only the cookie name, which is the text before the first "=".
            logDebug(logTag(), "COOKIE STRING ${it.substringBefore("=")}")

            // Only forms followed by a semicolon change: "sameSite=None;" becomes "SameSite=None;"
            // and "secure;" becomes "Secure;".
            val correctedCookie = it
                .replace("sameSite=None;", "SameSite=None;")
                .replace("secure;", "Secure;")

            with(cm) {
                setCookie(localConfiguration.webUrl, correctedCookie)
            }
        }

        // Writes the updated store to persistent storage.
        cm.flush()

        // A substring match, so a cookie containing either name anywhere counts.
        val reauthenticationCookies = cookies.filter {
            it.contains("DYN_USER_ID") || it.contains("AWSELB")
        }

        // True only when at least one cookie matched; an empty list gives false.
        return if (reauthenticationCookies.isNotEmpty()) {
            reauthenticationCookies.any()
        } else {
            false
        }
    }

    override fun setStatusSoftSignedInForAutomationTest() {
        // Sets the first-launch flag and the soft-signed-in status before wiping and reseeding
        // cookies.
        localConfiguration.isFirstLaunchPerSession = true
        sessionRepository.setStatusSoftSignedIn()
        clearCookies()
    }

    companion object {
        const val JSESSIONID = "JSESSIONID"

        /**
         * clearAuthenticationCookies splits the getCookie string on this separator.
         */
        const val COOKIE_SEPARATOR = ";"

        const val APP_VERSION = "appVersion"
        const val APP_ID = "appId"
        const val APP_NAME = "appName"
        const val DEVICE_MODEL = "deviceModel"
        const val SECURE_SESS = "SECURE_SESS"
        const val FINGERPRINT_ENABLED = "digitalFingerprintEnabled"
        const val CRITEO_VISITOR_ID = "criteo_visitorID"
        const val CONSTRUCTOR_CLIENT_ID = "ConstructorioID_client_id"
        const val CONSTRUCTOR_SESSION = "ConstructorioID_session"
        const val CONSTRUCTOR_SESSION_ID = "ConstructorioID_session_id"
    }
}
