/*
 * Initialises the app's SDKs once per process when Android creates the application. Hilt fills the
 * injected SDK, security, feature-config, session and push fields during super.onCreate(), and
 * only then does initialiseSdks run its steps in a fixed order. The crash logger also gets the
 * name of the store that installed the app, with an empty string when none is known. Failure while
 * reading that installer is logged and does not stop the later push setup.
 */
package com.garbelio.application

import android.content.Context
import android.os.Build
import com.google.firebase.FirebaseApp
import com.garbelio.analytics.sdks.CelebrusAnalyticsSDK
import com.garbelio.domain.repository.session.SessionInterceptor
import com.garbelio.notifications.airship.AirshipPushNotifications
import com.garbelio.platform.utils.logging.CrashReportLogger
import com.garbelio.platform.utils.logging.logError
import com.garbelio.services.config.IFeatureRemoteDataSource
import com.garbelio.services.cybersecurity.ISecurityProvider
import com.urbanairship.automation.InAppAutomation
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class TVGApp : Hilt_TVGApp() {

    companion object

    @Inject
    lateinit var analyticsSdk: CelebrusAnalyticsSDK
    @Inject
    lateinit var securityProvider: ISecurityProvider
    @Inject
    lateinit var featureRemoteDataSource: IFeatureRemoteDataSource
    @Inject
    lateinit var sessionInterceptor: SessionInterceptor
    @Inject
    lateinit var pushNotifications: AirshipPushNotifications

    /**
     * On API 30 and later the installer comes from getInstallSourceInfo; older versions use the
     * deprecated getInstallerPackageName. runCatching turns any exception, such as an unknown
     * package name, into null.
     */
    private fun Context.getInstallSource(packageName: String): String? {
        return runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                packageManager.getInstallSourceInfo(packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                packageManager.getInstallerPackageName(packageName)
            }
        }.getOrNull()
    }

    /**
     * Push notifications are set up after the crash-logger store tag, and Airship in-app
     * automation is left paused once setup finishes.
     */
    private fun initialiseSdks() {
        FirebaseApp.initializeApp(applicationContext)
        CrashReportLogger.setup()
        featureRemoteDataSource.initialise()
        analyticsSdk.initialise()
        securityProvider.initialise(this)
        runCatching {
            // A null installer, for example on a sideloaded install, is recorded under the key
            // "store" as an empty string.
            val store = applicationContext.getInstallSource(applicationContext.packageName) ?: ""
            CrashReportLogger.setString("store", store)
        }.onFailure {
            logError("App", "", it)
        }
        pushNotifications.initialize()
        InAppAutomation.shared().isPaused = true
    }

    override fun onCreate() {
        // super.onCreate() must come first because the Hilt base class injects the lateinit fields
        // there. Calling initialiseSdks earlier would read uninitialised properties and throw.
        super.onCreate()
        initialiseSdks()
    }
}
