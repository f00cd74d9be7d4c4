/*
 * Describes the configuration model the app queries at run time: timing values, URLs, version
 * numbers, display text and content lists, plus Boolean predicates that classify a URL string.
 * Callers reach it through IConfigurationRepository.configurationModel, and its updateFrequency
 * drives UpdateRemoteConfigurationUseCase. The backing RemoteConfigurationDTO is exposed as a
 * mutable config property. deleteConfig and dumpTestConfiguration take no arguments and return
 * nothing, so whatever they do stays inside the implementation.
 */
package com.garbelio.services.config.remoteConfig

import com.garbelio.data.externalconfig.FooterContent
import com.garbelio.data.externalconfig.NativePLPSortOrder
import com.garbelio.data.externalconfig.RegistrationContent
import com.garbelio.data.externalconfig.TradingBanner
import com.garbelio.data.externalconfig.UpdateMessage
import com.garbelio.data.externalconfig.VersionNumber
import com.garbelio.services.config.model.RemoteConfigurationDTO
import com.garbelio.services.homescreen.amplience.data.AmplienceKey

interface IConfigurationStatusModel {
    fun getWebUrlForPath(path: String): String
    fun getWebServicePath(key: String): String
    fun isWebUrlBlockListed(url: String):Boolean

    val refreshTimeout: Long
    /**
     * Treated as seconds by UpdateRemoteConfigurationUseCase, which multiplies it by 1000 before
     * comparing it with System.currentTimeMillis.
     */
    val updateFrequency: Long
    val basketUrl: String
    val nativePLPSortOrder: List<NativePLPSortOrder>
    val myAccountUrl: String
    val savedListUrl: String
    val amplienceKey: AmplienceKey
    val currentVersion: VersionNumber
    val minimumVersion: VersionNumber
    val creditProviderMessage: String
    val invalidatedBiometricsMessage: String
    val minimumOSVersion: String
    val suggestionsTitle: String
    val phoneNumber: String

    val helpContentURL: String
    val advertisingSlots: List<TradingBanner>
    val footer: List<FooterContent>
    /**
     * Unlike most predicates here, this one, isAppUrl and isWebLink accept a null URL, so
     * implementations must decide what the null case returns.
     */
    fun shouldOverrideBasketUrl(url: String?): Boolean
    fun isLoginCheckoutPath(url: String): Boolean
    fun isTransactionUrl(url: String): Boolean
    /**
     * Nullable, so callers must handle its absence before reading any of its fields.
     */
    val updateMessage: UpdateMessage?
    fun isLoginPath(url: String): Boolean
    fun isSoftSearchPath(url: String): Boolean
    fun isCreditApplicationPath(input: String): Boolean
    fun isWishListItemsPath(url: String): Boolean
    fun isRegistrationPath(url: String): Boolean
    fun isAccountDetailsUrl(url: String): Boolean
    fun isHelpPath(url: String): Boolean
    fun isWishlistPath(url: String): Boolean
    fun isSorryPagePath(url: String): Boolean
    fun isForgottenAccountNumberPage(url: String): Boolean
    fun isMyAccountUrl(url: String): Boolean
    fun isCreateWishlistPath(url: String): Boolean
    fun isWebUrlLoginRedirectPath(url: String): Boolean
    fun isPasswordLinkSent(url: String): Boolean
    fun isBasketUrlPath(url: String): Boolean
    fun isSuccessfulRegistrationPath(url: String): Boolean
    fun isAccountFound(url: String): Boolean
    fun isSecureWebFormPath(url: String): Boolean
    fun isPasswordURL(url: String): Boolean
    fun isHomePath(url: String): Boolean
    val forgottenAccountNumberURL: String
    val passwordURL: String
    val registerURL: String
    val sorryPageURL: String
    val registerContent: RegistrationContent
    fun isAppUrl(url: String?): Boolean
    fun isWebLink(url: String?): Boolean
    fun isDoneAction(url: String): Boolean
    fun isCancelAction(url: String): Boolean
    fun isBackAction(url: String): Boolean
    fun deleteConfig()
    /**
     * Declared var, so implementations must support replacing the whole RemoteConfigurationDTO,
     * not only reading it.
     */
    var config: RemoteConfigurationDTO
    fun isEndPointPath(url: String): Boolean
    fun dumpTestConfiguration()
    fun isMultiAction(url: String): Boolean

    fun isModalPath(url: String): Boolean

    /**
     * Pairs with registerCUIOnBoardingShown, which returns nothing, so any record of the shown
     * state is kept by the implementation.
     */
    fun checkCUIOnBoardingShown(): Boolean

    fun registerCUIOnBoardingShown()
}
