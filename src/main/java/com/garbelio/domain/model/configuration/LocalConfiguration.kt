/*
 * Gathers the app's configuration in one singleton. It holds fixed values read from resources and
 * build constants at construction, flags and debug overrides stored through
 * SharedPreferencesDelegate in the app preferences, and a few values held only in memory. The
 * derived getters (apiUrl, cuiUrl, secretKey, configServer, the user agents) are recomputed on
 * each read from the current property values. Device user agents come from the delegated
 * LocalConfigurationBase, and the app name and version from the application status model.
 */
package com.garbelio.domain.model.configuration

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import com.garbelio.data.internalconfig.IRemoteError
import com.garbelio.data.qualifier.AppContext
import com.garbelio.data.qualifier.AppPreferences
import com.garbelio.data.qualifier.DebugMode
import com.garbelio.domain.R
import com.garbelio.platform.utils.delegate.SharedPreferencesDelegate
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logTag
import com.garbelio.services.BuildConfig
import com.garbelio.services.config.remoteConfig.ILocalConfiguration
import com.garbelio.services.config.remoteConfig.ILocalConfigurationBase
import com.garbelio.services.interceptor.IApplicationStatusModel
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's local configuration: the servers and keys the app ships with (res/values/config.xml), the overrides a
 * debug build may set, and the flags kept in the app preferences.
 */
@Singleton
class LocalConfiguration @Inject constructor(
    @AppContext private val context: Context,
    @DebugMode private val isDebug: Boolean,
    @AppPreferences private val appPreferences: SharedPreferences,
    private val applicationStatusModel: IApplicationStatusModel,
) : ILocalConfiguration, ILocalConfigurationBase by LocalConfigurationBase() {

    /**
     * Read once, when the singleton is constructed; later reads return the stored value.
     */
    override val urlScheme: String = context.getString(R.string.url_scheme)
    override val apiKey: String = BuildConfig.API_KEY_PROP
    override val webUrl: String = context.getString(R.string.web_url)
    override val defaultServer: String = context.getString(R.string.api_url)
    override val defaultCUIServer: String = context.getString(R.string.cui_url)
    override val taggstarUrl: String = context.getString(R.string.taggstar_url)
    override val packageName: String = context.packageName
    override val prodSecretKey: String = context.getString(R.string.secret_key)
    override val appStoreURL: String = "https://play.google.com/store/apps/details?id=$packageName"

    /**
     * Read from the raw resource on first access only, then cached; use closes the reader even if
     * reading fails.
     */
    override val defaultConfiguration: String by lazy {
        context.resources.openRawResource(R.raw.default_configuration).bufferedReader().use { it.readText() }
    }

    override var configAuthority: String by SharedPreferencesDelegate(appPreferences, PREF_CONFIG_AUTHORITY, "")
    override var baseConfig: String by SharedPreferencesDelegate(
        appPreferences, PREF_BASE_CONFIG, context.getString(R.string.config_url),
    )
    override var devURL: String by SharedPreferencesDelegate(appPreferences, PREF_DEV_URL, "")
    override var devCUIURL: String by SharedPreferencesDelegate(appPreferences, PREF_DEV_CUI_URL, "")
    override var devSecureHeader: Boolean by SharedPreferencesDelegate(appPreferences, PREF_DEV_SECURE_HEADER, false)
    override var devSecretKey: String by SharedPreferencesDelegate(appPreferences, PREF_DEV_SECRET_KEY, "")
    override var cuiOnBoardingShown: Boolean by SharedPreferencesDelegate(appPreferences, PREF_CUI_ONBOARDING, false)
    override var saveForLaterShown: Boolean by SharedPreferencesDelegate(appPreferences, PREF_SAVE_FOR_LATER, false)

    /**
     * Kept in memory only, not in the preferences, so a new instance starts at 0 and true again.
     */
    override var timeLastConfigUpdate: Long = 0L
    override var isFirstLaunchPerSession: Boolean = true

    /**
     * Plain concatenation with no separator added, so baseConfig and the config path must fit
     * together as they are.
     */
    override val configServer: String
        get() = baseConfig + context.getString(R.string.config_path)

    /**
     * Debug builds use a non-empty devURL; release builds use defaultServer whatever devURL holds,
     * and a debug build with devURL empty also gets defaultServer.
     */
    override val apiUrl: String
        get() = devURL.takeIf { isDebug && it.isNotEmpty() } ?: defaultServer

    override val cuiUrl: String
        get() = devCUIURL.takeIf { isDebug && it.isNotEmpty() } ?: defaultCUIServer

    /**
     * Same rule as apiUrl: the stored dev key counts only in a debug build and only when not
     * empty.
     */
    override val secretKey: String
        get() = devSecretKey.takeIf { isDebug && it.isNotEmpty() } ?: prodSecretKey

    /**
     * Device agent, a space, then appName/version; trim drops the leading space when the device
     * agent is empty, so an agent A with app Shop at 5.0 gives A Shop/5.0.
     */
    override val userAgentApi: String
        get() = "$localUserAgent ${applicationStatusModel.appName}/${applicationStatusModel.installedVersionNumber}".trim()

    override val userAgentWeb: String
        get() = "$webUserAgent ${applicationStatusModel.appName}/${applicationStatusModel.installedVersionNumber}".trim()

    /**
     * A fresh builder on each read, so callers can append paths and queries without affecting one
     * another.
     */
    override val webURIBuilder: Uri.Builder
        get() = Uri.parse(webUrl).buildUpon()

    /**
     * Built once at construction; LocalError carries only the message, with code, title, image and
     * button label empty.
     */
    override val genericError: IRemoteError = LocalError(context.getString(R.string.error_generic_server_error))

    override val networkError: IRemoteError = LocalError(context.getString(R.string.error_network_error))

    /**
     * A property that isn't set yields an empty string rather than null.
     */
    override fun systemProperty(prop: String): String = System.getProperty(prop).orEmpty()

    /**
     * Removes the six server and debug keys in one edit, written asynchronously by apply; the
     * onboarding and save-for-later flags stay.
     */
    override fun clearConfigPreferences() {
        appPreferences.edit().apply { CONFIG_PREFERENCES.forEach(::remove) }.apply()
    }

    override fun logPreferences() {
        // Writes every stored entry, of any type, to the debug log as key = value.
        appPreferences.all.forEach { (key, value) -> logDebug(logTag(), "$key = $value") }
    }

    /**
     * Writes any boolean under the caller's key, asynchronously; the key is not checked against
     * the known ones.
     */
    override fun setSpecificPreference(key: String, value: Boolean) {
        appPreferences.edit().putBoolean(key, value).apply()
    }

    private class LocalError(override val errorMessage: String) : IRemoteError {
        override val errorCode: String = ""
        override val errorTitle: String = ""
        override val errorImage: String = ""
        override val errorButtonLabel: String = ""
    }

    private companion object {
        const val PREF_CONFIG_AUTHORITY = "PREF_KEY_CONFIG_AUTHORITY"
        const val PREF_BASE_CONFIG = "PREF_KEY_BASE_CONFIG"
        const val PREF_DEV_URL = "PREF_KEY_DEV_URL"
        const val PREF_DEV_CUI_URL = "PREF_KEY_DEV_CUI_URL"
        const val PREF_DEV_SECURE_HEADER = "PREF_KEY_DEV_SECURE_HEADER"
        const val PREF_DEV_SECRET_KEY = "PREF_KEY_DEV_SECRET_KEY"
        const val PREF_CUI_ONBOARDING = "PREF_KEY_CUI_ONBOARDING_SHOWN"
        const val PREF_SAVE_FOR_LATER = "PREF_KEY_SAVE_FOR_LATER_SHOWN"
        val CONFIG_PREFERENCES = listOf(
            PREF_CONFIG_AUTHORITY, PREF_BASE_CONFIG, PREF_DEV_URL, PREF_DEV_CUI_URL, PREF_DEV_SECURE_HEADER,
            PREF_DEV_SECRET_KEY,
        )
    }
}
