/*
 * Tracks app-wide status across launches: the installed and previous versions, first-run and
 * onboarding flags, Firebase Remote Config toggles and a device print string. Most values are
 * stored in the injected SharedPreferences through SharedPreferencesDelegate, so they survive
 * restarts. The splash animation flag lives in memory only. While the object is built, the
 * previous run's saved version is read into latestRegisteredVersion and into the first-run
 * defaults. Only after that does the init block overwrite it, so the declaration order matters.
 * Biometric prompting combines stored flags with IDeviceStatusModel.
 */
package com.garbelio.domain.model.session

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

import androidx.core.content.edit

import com.garbelio.data.externalconfig.VersionNumber
import com.garbelio.data.qualifier.AppContext
import com.garbelio.data.qualifier.AppPreferences
import com.garbelio.domain.R
import com.garbelio.domain.model.application.IDeviceStatusModel
import com.garbelio.domain.utils.getPackageInfoCompat
import com.garbelio.platform.utils.delegate.SharedPreferencesDelegate
import com.garbelio.platform.utils.logging.logError
import com.garbelio.platform.utils.logging.logTag
import com.garbelio.services.config.firebase.FirebaseRemoteConfigurationDataSource
import com.garbelio.services.interceptor.IApplicationStatusModel

import java.util.Date
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ApplicationStatusModel @Inject constructor(
    @AppContext private val context: Context,
    @AppPreferences private val appPreferences: SharedPreferences,
    private val deviceStatusModel: IDeviceStatusModel,
    private val firebaseRemoteConfigurationDataSource: FirebaseRemoteConfigurationDataSource
) : IApplicationStatusModel {


    companion object {
        private const val PIXEL_DEPTH = "32"
        private const val ALWAYS_ONLINE = "1"
        private const val RSA_VERSION = "3.4.1.0_1"
        private const val USES_JAVA = "1"
        private const val USES_COOKIES = "1"
        private const val MILLIS_IN_HOUR = 3600000L
        private const val PREF_ACCESSIBILITY_FONT_SCALE_ENABLED = "ACCESSIBILITY_FONT_SCALE_ENABLED"
        const val FIREBASE_LARGE_FONT_SCALING = "large_font_scaling"
        private const val OVERRIDE_KEY_SKIP_SPLASH_SCREEN = "OVERRIDE_KEY_SKIP_SPLASH_SCREEN"
        private const val OVERRIDE_KEY_VERSION_FIRST_RUN = "OVERRIDE_KEY_VERSION_FIRST_RUN"
        private const val OVERRIDE_KEY_APP_FIRST_RUN = "OVERRIDE_KEY_APP_FIRST_RUN"
        private const val PREF_KEY_APP_VERSION = "PREF_KEY_APP_VERSION"
        private const val OVERRIDE_ADDITIONAL_HEADERS = "OVERRIDE_ADDITIONAL_HEADERS"
        private const val FIREBASE_TRACE_HEADERS_ENABLED = "trace_headers_enabled"
        private const val AUTO_ENROLL_BIOMETRICS = "AUTO_ENROLL_BIOMETRICS"
    }


    override val isAutomationTest by SharedPreferencesDelegate(
        appPreferences,
        "PREF_KEY_AUTOMATION_TEST",
        false
    )

    override val skipSplashScreenForAutomation by SharedPreferencesDelegate(
        appPreferences,
        OVERRIDE_KEY_SKIP_SPLASH_SCREEN,
        false
    )

    private var savedVersion by SharedPreferencesDelegate(
        appPreferences,
        PREF_KEY_APP_VERSION,
        "0.0"
    )

    /**
     * Read before the init block stores the installed version, so it holds the version saved by
     * the previous run, or the parse of the "0.0" default.
     */
    override val latestRegisteredVersion = VersionNumber.fromString(savedVersion)

    /**
     * The third argument is the delegate's default and compares the previous version with
     * VersionNumber(0, 0, 0). onBoardingDisplayed and clear write the stored key.
     */
    override var isAppFirstRun by SharedPreferencesDelegate(
        appPreferences,
        OVERRIDE_KEY_APP_FIRST_RUN,
        latestRegisteredVersion == VersionNumber(0, 0, 0)
    )

    /**
     * On NameNotFoundException the error is logged and the version parsed from "0" is used, so
     * construction does not throw.
     */
    override val installedVersionNumber = try {
        VersionNumber.fromString(
            context.packageManager.getPackageInfoCompat(context.packageName, 0).versionName
        )
    } catch (e: PackageManager.NameNotFoundException) {
        logError(logTag(), "Failed to retrieve installed version number", e)
        VersionNumber.fromString("0")
    }

    /**
     * The default compares the previous version with the installed one using compareTo with 2 as
     * the second argument. It must be declared before the init block rewrites savedVersion.
     */
    override val isVersionFirstRun by SharedPreferencesDelegate(
        appPreferences,
        OVERRIDE_KEY_VERSION_FIRST_RUN,
        latestRegisteredVersion.compareTo(installedVersionNumber, 2) < 0
    )

    private var splashScreenAnimationCompleted = false

    /**
     * Stores the flag that shouldShowBiometricPrompt reads back. commit = true writes
     * synchronously rather than in the background.
     */
    override fun biometricsOnBoardingDisplayed(hasBeenDisplayed: Boolean) {
        appPreferences.edit(commit = true) {
            putBoolean(AUTO_ENROLL_BIOMETRICS, hasBeenDisplayed)
        }
    }

    override val appName: String = context.resources.getString(R.string.app_name)

    override val customHeaders: Map<String, String> by lazy {
        emptyMap()
    }

    /**
     * Removes every stored key in one synchronous commit, leaving the app first-run flag as the
     * only key written.
     */
    override fun clear() {
        appPreferences.edit(commit = true) {
            clear()

            // Make sure we always set the first run flag to true here,
            // as we're clearing everything and it would be the first run
            putBoolean(OVERRIDE_KEY_APP_FIRST_RUN, true)
        }
    }


    /**
     * Each entry is a key, then "=", then a space and a value. Keys with nothing after "=" are
     * sent empty, and appName fills three keys.
     */
    override fun createDevicePrint(userAgent: String): String {
        val params = listOf<String>(
            "version= $RSA_VERSION",
            "pm_fpua= $userAgent",
            "pm_fpsc= ${screenDimensionsString(context)}",
            "pm_fpsw=",
            "pm_fptz= ${timeZoneString()}",
            "pm_fpln= ${languageString()}",
            "pm_fpjv= $USES_JAVA",
            "pm_fpco= $USES_COOKIES",
            "pm_fpasw=",
            "pm_fpan= $appName",
            "pm_fpacn= $appName",
            "pm_fpol= $ALWAYS_ONLINE",
            "pm_fposp=",
            "pm_fpup=",
            "pm_fpsaw= ${screenWidthString(context)}",
            "pm_fpspd= $PIXEL_DEPTH",
            "pm_fpsbd=",
            "pm_fpsdx=",
            "pm_fpsdy=",
            "pm_fpslx=",
            "pm_fpsly=",
            "pm_fpsfse=",
            "pm_fpsui=",
            "pm_os= ${osVersion()}\"",
            "pm_brmjv= $installedVersionNumber",
            "pm_br= $appName",
            "pm_inpt=",
            "pm_expt="
        )
        // Uri.encode percent-encodes the whole joined string, including the "&" and "=" separators
        // and the spaces, so the result is a single encoded token.
        return Uri.encode(params.joinToString("&"))
    }


    /**
     * Only the default Locale is filled in, e.g. "lang=en_GB|syslang=|userlang=".
     */
    private fun languageString(): String {
        val langPrint = Locale.getDefault()
        val systemLangPrint = ""
        val userLangPrint = ""

        return "lang=$langPrint|syslang=$systemLangPrint|userlang=$userLangPrint"
    }

    private fun osVersion(): String {
        return "Android ${Build.VERSION.RELEASE}"
    }

    /**
     * Return the Device screen dimensions in following format: "32|width|height|availHeight"
     * */
    private fun screenDimensionsString(context: Context): String {
        val width = screenWidthString(context)
        val height = screenHeightString(context)

        // The full height is repeated as availHeight, e.g. a 1080x2340 display gives
        // "32|1080|2340|2340".
        return "32|$width|$height|$height"
    }

    private fun screenHeightString(context: Context): String {
        return context.resources.displayMetrics.heightPixels.toString()
    }

    private fun screenWidthString(context: Context): String {
        return context.resources.displayMetrics.widthPixels.toString()
    }

    private fun timeZoneString(): String {
        val date = Date()
        val tz = TimeZone.getDefault()
        // getOffset includes daylight saving at the current instant. Long division truncates
        // toward zero, so +5:30 (19800000 ms) gives "5" and -3:30 gives "-3".
        return (tz.getOffset(date.time) / MILLIS_IN_HOUR).toString()
    }

    private var fontScaleEnabled
            by SharedPreferencesDelegate(appPreferences, PREF_ACCESSIBILITY_FONT_SCALE_ENABLED, false)

    override val fontScale: Boolean
        get() {
            // Each read copies the remote config value into preferences before returning it.
            this.fontScaleEnabled =
                    firebaseRemoteConfigurationDataSource.getBoolean(
                        key = FIREBASE_LARGE_FONT_SCALING
                    )
            return fontScaleEnabled
        }

    /**
     * True when the automation override is stored or splashScreenAnimationComplete ran in this
     * process.
     */
    override val hasSplashScreenFlowCompleted: Boolean
        get() = skipSplashScreenForAutomation || splashScreenAnimationCompleted

    override val traceHeadersEnabledToggle: Boolean
        get() = firebaseRemoteConfigurationDataSource.getBoolean(FIREBASE_TRACE_HEADERS_ENABLED)

    override fun onBoardingDisplayed() {
        appPreferences.edit(commit = true) {
            putBoolean(OVERRIDE_KEY_APP_FIRST_RUN, false)
        }
    }

    /**
     * Performs the same write as the init block.
     */
    override fun registerLatestVersion() {
        savedVersion = installedVersionNumber.toString()
    }

    override fun shouldShowBiometricPrompt(): Boolean {
        // Both flags are read from preferences on every call. biometrics_feature defaults to true.
        val hasSeenBiometricsOnBoarding by SharedPreferencesDelegate(
            appPreferences,
            AUTO_ENROLL_BIOMETRICS,
            false
        )
        val isBiometricsEnabled by SharedPreferencesDelegate(
            appPreferences,
            "biometrics_feature",
            true
        )
        // All three must hold: strong biometrics are usable, biometricsOnBoardingDisplayed has not
        // stored true, and the feature flag is on.
        return deviceStatusModel.supportsBiometrics && !hasSeenBiometricsOnBoarding && isBiometricsEnabled
    }

    override fun splashScreenAnimationComplete() {
        splashScreenAnimationCompleted = true
    }

    /**
     * Kotlin runs initializers and init blocks in declaration order. Placing this earlier would
     * make latestRegisteredVersion equal the installed version on every launch.
     */
    init {
        //Store version from this run, to compare against next time
        savedVersion = installedVersionNumber.toString()
    }


}
