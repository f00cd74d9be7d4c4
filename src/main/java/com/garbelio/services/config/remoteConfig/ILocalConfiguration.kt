/*
 * Declares locally held settings, extending ILocalConfigurationBase: server and API endpoints,
 * keys, user agents, error objects and persisted flags. Properties declared var, such as the dev
 * URLs, configAuthority and timeLastConfigUpdate, must be writable in every implementation.
 */
package com.garbelio.services.config.remoteConfig

import android.net.Uri
import com.garbelio.data.internalconfig.IRemoteError

interface ILocalConfiguration : ILocalConfigurationBase {
    val urlScheme: String
    val apiKey: String
    val webUrl: String
    val defaultServer: String
    val apiUrl: String
    val taggstarUrl: String
    val defaultCUIServer: String
    val defaultConfiguration: String
    var configAuthority: String
    val configServer: String
    val packageName: String
    var baseConfig: String
    var devURL: String
    var devCUIURL: String
    var devSecureHeader: Boolean
    val userAgentWeb: String
    val userAgentApi: String
    val prodSecretKey: String
    var devSecretKey: String
    val secretKey: String
    val appStoreURL: String
    val genericError: IRemoteError
    val networkError: IRemoteError
    val webURIBuilder: Uri.Builder
    /**
     * Epoch milliseconds that UpdateRemoteConfigurationUseCase sets only after a successful update
     * and reads to decide whether the next fetch is due.
     */
    var timeLastConfigUpdate: Long
    var cuiOnBoardingShown: Boolean
    var saveForLaterShown: Boolean
    var isFirstLaunchPerSession: Boolean
    val cuiUrl: String
    fun systemProperty(prop: String): String
    fun clearConfigPreferences()
    fun logPreferences()
    fun setSpecificPreference(key: String, value: Boolean)
}
