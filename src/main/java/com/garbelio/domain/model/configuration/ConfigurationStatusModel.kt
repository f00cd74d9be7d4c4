/*
 * Answers the app's questions about its remote configuration. It keeps an optional
 * RemoteConfigurationDTO and, when none is set, parses the bundled default JSON from
 * ILocalConfiguration with Moshi; each property read maps that DTO to a fresh RemoteConfiguration
 * entity. Web URLs are built by putting a configured webViewPaths entry on the local web URI
 * builder. Most is...Path checks parse the URL with java.net.URL, require its host to equal the
 * local web URL's host and match the path against configured rules turned into regexes by
 * convertToRegEx. Setting config replaces the active values, and deleteConfig falls back to the
 * default.
 */
package com.garbelio.domain.model.configuration

import androidx.annotation.Keep
import com.squareup.moshi.Moshi
import com.garbelio.data.externalconfig.FooterContent
import com.garbelio.data.externalconfig.NativePLPSortOrder
import com.garbelio.data.externalconfig.RegistrationContent
import com.garbelio.data.externalconfig.RemoteConfiguration
import com.garbelio.data.externalconfig.TradingBanner
import com.garbelio.data.externalconfig.UpdateMessage
import com.garbelio.data.externalconfig.VersionNumber
import com.garbelio.domain.extensions.appendLeadingSlash
import com.garbelio.platform.extension.matchesSignInCondition
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logError
import com.garbelio.services.config.mappers.mapToEntity
import com.garbelio.services.config.model.RemoteConfigurationDTO
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel
import com.garbelio.services.config.remoteConfig.ILocalConfiguration
import com.garbelio.services.homescreen.amplience.data.AmplienceKey
import java.net.MalformedURLException
import java.net.URL
import javax.inject.Inject

/**
 * Stateless apart from the injected local configuration and the optional DTO field, so every
 * answer reflects whatever config holds at the moment of the call.
 */
@Keep
class ConfigurationStatusModel @Inject constructor(
    private val localConfiguration: ILocalConfiguration,
    @Suppress("Deprecation") private val jsonParser: Moshi
) : IConfigurationStatusModel {

    companion object {
        private const val ACCOUNT_FOUND_PATH = "/account/accountFound.page"
        /**
         * Matches a path containing /account/ and ending in login.page; the inline (?i) makes only
         * the part after it case-insensitive, so /shop/account/Login.page matches.
         */
        private const val LOGIN_REDIRECT_REGEX_STRING = "^.*?/account/.*?(?i)login.page$"
        private const val BASKET_LABEL = "basket"
        private const val SORRY_PAGE_LABEL = "sorryPage"
        private const val REGISTRATION_LABEL = "registration"
        private const val ACCOUNT_LABEL = "accountSummary"
        private const val SAVED_LABEL = "savedForLater"
        private const val FORGOT_PASSWORD_LABEL = "forgotPassword"
        private const val TOP_PICKS_LABEL = "app_override"
        private const val FORGOT_ACC_NUMBER_LABEL = "forgotAccountNumber"
        private const val CREATE_WISHLIST = "createWishList"
        private const val WISHLIST_ITEMS = "wishListItems"
        private const val URL_TAG = "URL CHECK"
        /**
         * Checked with contains, so any link using a scheme followed by myaccount counts as the
         * account page.
         */
        private const val MY_ACCOUNT = "://myaccount"
        private const val DEEPLINK_PREFIX = "sdgapp"
        const val BASKET_DYNAMIC_EXTENSION = "basket/basket.jsp"
        const val BASKET_PATH = "/basket.page"
        const val DELETE_WISH_LIST_ITEM = "deleteGiftlistId="
        private const val HOME_PATH = "/home"

        /**
         * Derives the saved-config file name from PREF_KEY_SAVED_CONFIG, giving
         * PREF_KEY_SAVED_CONFIG_V4.0.0-release.cfg.
         */
        fun getCONFIG_FILE_NAME(): String = "$PREF_KEY_SAVED_CONFIG-release.cfg"

        private const val PREF_KEY_SAVED_CONFIG = "PREF_KEY_SAVED_CONFIG_V4.0.0"
    }

    /**
     * Null means no remote configuration has been applied; config then parses the default JSON
     * instead.
     */
    private var remoteConfigurationDTO: RemoteConfigurationDTO? = null
    override val minimumOSVersion: String
        get() = getRemoteConfiguration().versions.minimumOSVersion
    override val minimumVersion: VersionNumber
        get() = getRemoteConfiguration().versions.minimum
    override val currentVersion: VersionNumber
        get() = getRemoteConfiguration().versions.current

    private fun convertToRegEx(rule: String): String {
        val whiteSpace = "\\s".toRegex()
        val sanitizedRule = rule.replace(whiteSpace, "")
        return ".*$sanitizedRule.*"
    }

    /**
     * Maps on every call; no entity is cached, so a change to config shows up at the next read.
     */
    private fun getRemoteConfiguration(): RemoteConfiguration = config.mapToEntity()

    /**
     * Compares only the host part, ignoring scheme and port. If the local web URL cannot be
     * parsed, the error is logged and the answer is false.
     */
    private fun isWebURLHost(url: URL): Boolean {
        return try {
            val baseUrl = URL(localConfiguration.webUrl)
            url.host == baseUrl.host
        } catch (exception: MalformedURLException) {
            logError(URL_TAG, "Malformed URL: $url", exception)
            false
        }
    }

    override fun checkCUIOnBoardingShown() = localConfiguration.cuiOnBoardingShown

    /**
     * After this, config and every derived value come from the bundled default again.
     */
    override fun deleteConfig() {
        remoteConfigurationDTO = null
    }

    override fun dumpTestConfiguration() {
        val url = localConfiguration.webUrl
        val cui = localConfiguration.cuiUrl

        logDebug("AMI-CONFIG:", "Url: $url, CUI: $cui")
    }

    override val advertisingSlots: List<TradingBanner>
        get() = getRemoteConfiguration().content.advertisingSlots

    override val amplienceKey: AmplienceKey
        get() = getRemoteConfiguration().content.amplienceKeys

    /**
     * getValue throws NoSuchElementException when the basket key is missing from webViewPaths; the
     * same holds for the other URL getters built this way.
     */
    override val basketUrl: String
        get() = localConfiguration.webURIBuilder
        .path(getRemoteConfiguration().webViewPaths.getValue(BASKET_LABEL))
        .build().toString()

    /**
     * Falls back to parsing localConfiguration.defaultConfiguration on every read while no DTO is
     * set; the !! throws if the parser returns null for that JSON.
     */
    override var config: RemoteConfigurationDTO
        get() = remoteConfigurationDTO ?: jsonParser.adapter(RemoteConfigurationDTO::class.java).fromJson(localConfiguration.defaultConfiguration)!!
        set(value) {
            remoteConfigurationDTO = value
        }

    override val creditProviderMessage: String
        get() = getRemoteConfiguration().content.creditProviderMessage

    override val footer: List<FooterContent>
        get() = getRemoteConfiguration().content.footer

    override val forgottenAccountNumberURL: String
        get() = localConfiguration.webURIBuilder
        .path(getRemoteConfiguration().webViewPaths.getValue(FORGOT_ACC_NUMBER_LABEL))
        .build().toString()

    override val helpContentURL: String
        get() = getRemoteConfiguration().content.helpUrl

    override val invalidatedBiometricsMessage: String
        get() = getRemoteConfiguration().content.appOverride.invalidatedBiometrics

    override val myAccountUrl: String
        get() = localConfiguration.webURIBuilder
        .path(getRemoteConfiguration().webViewPaths.getValue(ACCOUNT_LABEL))
        .build().toString()

    override val nativePLPSortOrder: List<NativePLPSortOrder>
        get() = getRemoteConfiguration().sortOrder

    override val passwordURL: String
        get() = localConfiguration.webURIBuilder
        .path(getRemoteConfiguration().webViewPaths.getValue(FORGOT_PASSWORD_LABEL))
        .build().toString()

    override val phoneNumber: String
        get() = getRemoteConfiguration().content.contactNumber

    override val refreshTimeout: Long
        get() = getRemoteConfiguration().refreshSettings.webviewRefreshInterval

    override val registerContent: RegistrationContent
        get() = getRemoteConfiguration().content.registerContent

    override val registerURL: String
        get() = localConfiguration.webURIBuilder
        .path(getRemoteConfiguration().webViewPaths.getValue(REGISTRATION_LABEL))
        .build().toString()

    override val savedListUrl: String
        get() = localConfiguration.webURIBuilder
        .path(getRemoteConfiguration().webViewPaths.getValue(SAVED_LABEL))
        .build().toString()

    override val sorryPageURL: String
        get() = localConfiguration.webURIBuilder
        .path(getRemoteConfiguration().webViewPaths.getValue(SORRY_PAGE_LABEL))
        .build().toString()

    override val suggestionsTitle: String
        get() = getRemoteConfiguration().content.appOverride.suggestionsTitle

    override val updateFrequency: Long
        get() = getRemoteConfiguration().refreshSettings.configCacheRefreshInterval

    override val updateMessage: UpdateMessage?
        get() = getRemoteConfiguration().updateMessage

    @Deprecated("Countries specific host checks causes issues with varying URL setups, use isSoftSearchPath instead.")
    override fun getWebServicePath(key: String): String = getRemoteConfiguration().webViewPaths[key] ?: ""

    /**
     * A path that already parses as an absolute URL is returned unchanged. Otherwise the exception
     * is used as the signal to prefix the web URL, minus any trailing slash, to the path after
     * appendLeadingSlash.
     */
    override fun getWebUrlForPath(path: String): String = try {
        URL(path)
        path
    } catch (e: Exception) {
        localConfiguration.webUrl.removeSuffix("/") + path.appendLeadingSlash()
    }

    /**
     * Plain substring test on the whole URL; no host check is made.
     */
    override fun isAccountDetailsUrl(url: String): Boolean {
        val accountHubPath = getRemoteConfiguration().webViewPaths["accountHub"] ?: ""
        return url.contains(accountHubPath)
    }

    override fun isAccountFound(url: String): Boolean = url.contains(ACCOUNT_FOUND_PATH)

    override fun isAppUrl(url: String?): Boolean =
        url != null && (url.startsWith(localConfiguration.urlScheme) || url.startsWith(DEEPLINK_PREFIX))

    /**
     * Only the URL path is matched, so the host and the query play no part. Every backAction rule
     * is tried in turn, and the first match ends the search.
     */
    override fun isBackAction(url: String): Boolean {
        return try {
            val path = URL(url).path
            getRemoteConfiguration().actionPaths.backAction
                .asSequence().map { convertToRegEx(it) }
                .any { Regex(it).matches(path) }
        } catch (e: MalformedURLException) {
            logError(URL_TAG, "Malformed URL: $url", e)
            false
        }
    }

    /**
     * The non-empty check after removing slashes excludes the root path "/", which basketUrl would
     * otherwise always contain. A path such as /basket.page passes when the host matches and the
     * built basket URL contains it.
     */
    override fun isBasketUrlPath(url: String): Boolean = try {
        val isBasketLink = with(URL(url)) {
            isWebURLHost(this) && path.replace("/", "").isNotEmpty() && basketUrl.contains(path)
        }
        isBasketLink
    } catch (e: MalformedURLException) {
        logError(URL_TAG, "Malformed URL: $url", e)
        false
    }

    override fun isCancelAction(url: String): Boolean {
        return try {
            val path = URL(url).path
            getRemoteConfiguration().actionPaths.cancelAction
                .asSequence().map { convertToRegEx(it) }
                .any { Regex(it).matches(path) }
        } catch (e: MalformedURLException) {
            logError(URL_TAG, "Malformed URL: $url", e)
            false
        }
    }

    /**
     * Catches every exception, so a missing createWishList key or a malformed URL both give false
     * without logging.
     */
    override fun isCreateWishlistPath(url: String): Boolean {
        val isCreatePath = try {
            val createWish = getRemoteConfiguration().webViewPaths.getValue(CREATE_WISHLIST)
            with(URL(url)) {
                isWebURLHost(this) && Regex(convertToRegEx(createWish)).matches(path)
            }
        } catch (e: Exception) {
            false
        }
        return isCreatePath
    }

    /**
     * Takes a path or URL rather than requiring a full URL; the input goes through
     * appendLeadingSlash before matching.
     */
    override fun isCreditApplicationPath(input: String): Boolean {
        val creditApplication = getRemoteConfiguration().webViewPaths["creditApplication"] ?: ""
        val regex = convertToRegEx(creditApplication)

        val path = input.appendLeadingSlash()
        return Regex(regex).matches(path)
    }

    override fun isDoneAction(url: String): Boolean {
        return try {
            val path = URL(url).path
            getRemoteConfiguration().actionPaths.doneAction
                .asSequence().map { convertToRegEx(it) }
                .any { Regex(it).matches(path) }
        } catch (e: MalformedURLException) {
            logError(URL_TAG, "Malformed URL: $url", e)
            false
        }
    }

    /**
     * Like isDoneAction but also requires the web host; it matches against the doneAction rules.
     */
    override fun isEndPointPath(url: String): Boolean {
        val isEndPath = try {
            with(URL(url)) {
                isWebURLHost(this) && getRemoteConfiguration().actionPaths.doneAction
                    .asSequence().map { convertToRegEx(it) }
                    .any { Regex(it).matches(path) }
            }
        } catch (e: MalformedURLException) {
            logError(URL_TAG, "Malformed URL: $url", e)
            false
        }
        return isEndPath
    }

    /**
     * True when the URL contains either the forgotten account number path or its sent-confirmation
     * path.
     */
    override fun isForgottenAccountNumberPage(url: String): Boolean {
        val path = getRemoteConfiguration().webViewPaths[FORGOT_ACC_NUMBER_LABEL] ?: ""
        val sentPath = getRemoteConfiguration().webViewPaths["forgotAccountNumberSent"] ?: ""
        return url.contains(path) || url.contains(sentPath)
    }

    override fun isHelpPath(url: String): Boolean {
        return try {
            val path = with(URL(url)) {
                // The return here leaves isHelpPath itself, because with is inline, so a foreign
                // host gives false before any regex is built.
                if (!isWebURLHost(this)) return false
                else path
            }
            // The configured help URL itself is used as the rule, so whitespace in it is stripped
            // before matching.
            Regex(convertToRegEx(getRemoteConfiguration().content.helpUrl)).matches(path)
        } catch (e: MalformedURLException) {
            logError(URL_TAG, "Malformed URL: $url", e)
            false
        }
    }

    override fun isHomePath(url: String): Boolean {
        return try {
            // The trailing slash is removed first, so the site root gives an empty path, which the
            // slash-stripping test accepts. A path equal to the configured home entry or to /home
            // also counts.
            with(URL(url.removeSuffix("/"))) {
                isWebURLHost(this) &&
                        ((getRemoteConfiguration().webViewPaths["home"].equals(path) || path.replace("/", "").isEmpty() || path == HOME_PATH))
            }
        } catch (e: MalformedURLException) {
            logError(URL_TAG, "Malformed URL: $url", e)
            false
        }
    }

    override fun isLoginCheckoutPath(url: String): Boolean {
        val loginPath = getRemoteConfiguration().webViewPaths["checkoutLogin"] ?: ""
        return url.contains(loginPath)
    }

    /**
     * Rules are matched against the whole string, not just a path, so callers may pass full URLs
     * or bare paths.
     */
    override fun isLoginPath(url: String): Boolean {
        return getRemoteConfiguration().loginPaths.asSequence().any { Regex(convertToRegEx(it)).matches(url) }
    }

    override fun isModalPath(url: String): Boolean {
        return try {
            with(URL(url)) {
                // A foreign host returns false straight from isModalPath.
                if (!isWebURLHost(this)) return false

                // Joins the path and the query so modal rules can depend on query parameters; a
                // path /a with query b=1 is matched as /a?b=1.
                val path = path + "?" + query
                getRemoteConfiguration().modalPaths.asSequence().any { Regex(convertToRegEx(it)).matches(path) }
            }
        } catch (e: MalformedURLException) {
            logError(URL_TAG, "Malformed URL: $url", e)
            false
        }
    }

    /**
     * Currently answers exactly as isBackAction does.
     */
    override fun isMultiAction(url: String): Boolean {
        return isBackAction(url)
    }

    override fun isMyAccountUrl(url: String): Boolean {
        val accountPath = getRemoteConfiguration().webViewPaths[ACCOUNT_LABEL] ?: ""
        return url.contains(accountPath) || url.contains(MY_ACCOUNT)
    }

    override fun isPasswordLinkSent(url: String): Boolean {
        val linkSentPath = getRemoteConfiguration().webViewPaths["forgotPasswordLinkSent"] ?: ""
        return url.contains(linkSentPath)
    }

    override fun isPasswordURL(url: String): Boolean {
        val pattern = convertToRegEx("/account/.*Password")
        return Regex(pattern).matches(url)
    }

    override fun isRegistrationPath(url: String): Boolean {
        val registration = getRemoteConfiguration().webViewPaths[REGISTRATION_LABEL] ?: ""
        return url.contains(registration)
    }

    override fun isSecureWebFormPath(url: String): Boolean {
        val useMFAPath = getRemoteConfiguration().webViewPaths["secureWebform"] ?: ""
        return url.contains(useMFAPath)
    }

    override fun isSoftSearchPath(url: String): Boolean {
        // The key check keeps an absent entry from becoming an empty rule, which would convert to
        // ".*.*" and match every input.
        return if (getRemoteConfiguration().webViewPaths.containsKey("softSearch")) {
            val pattern = convertToRegEx(getRemoteConfiguration().webViewPaths["softSearch"] ?: "")
            val path = url.appendLeadingSlash()

            Regex(pattern).matches(path)
        } else {
            false
        }
    }

    /**
     * Only MalformedURLException is caught here, so a missing sorry-page key makes getValue throw
     * to the caller.
     */
    override fun isSorryPagePath(url: String): Boolean {
        return try {
            val sorryPath = getRemoteConfiguration().webViewPaths.getValue(SORRY_PAGE_LABEL)
            with(URL(url)) {
                isWebURLHost(this) && Regex(convertToRegEx(sorryPath)).matches(this.path)
            }
        } catch (e: MalformedURLException) {
            false
        }
    }

    /**
     * Matches only the path, and only for URLs on the web host; any one
     * successfulRegistrationPaths rule is enough.
     */
    override fun isSuccessfulRegistrationPath(url: String): Boolean {
        return try {
            with(URL(url)) {
                isWebURLHost(this) && getRemoteConfiguration().successfulRegistrationPaths.any {
                    path.matches(Regex(convertToRegEx(it)))
                }
            }
        } catch (e: MalformedURLException) {
            logError(URL_TAG, "Malformed URL: $url", e)
            false
        }
    }

    override fun isTransactionUrl(url: String): Boolean {
        // Starts as the raw input so a string that is not a full URL, such as a bare path, can
        // still be matched.
        var path = url
        try {
            with(URL(url)) {
                // A parsed URL on another host returns false from isTransactionUrl at once; on the
                // web host only its path is matched.
                if (!isWebURLHost(this)) return false

                path = this.path
            }
        } catch (e: MalformedURLException) {
            // Not a full URL: match the transaction paths against the raw input
        }
        return getRemoteConfiguration().transactionPaths.asSequence().any { Regex(convertToRegEx(it)).matches(path) }
    }

    /**
     * Null is never a web link. The checks run in order and stop at the first true; the login
     * rules are tried on the input as given and again after appendLeadingSlash.
     */
    override fun isWebLink(url: String?): Boolean {
        return url != null && url.let {
            isRegistrationPath(it)
                    || isCreditApplicationPath(it)
                    || it.matchesSignInCondition()
                    || isLoginPath(it)
                    || isLoginPath(it.appendLeadingSlash())
                    || isSoftSearchPath(it)
        }
    }

    /**
     * Host and path are joined without a separator, so block-list rules are written against host
     * followed by path, with the query left out; host shop and path /a are matched as shop/a.
     */
    override fun isWebUrlBlockListed(url: String): Boolean {
        return try {
            val path = with(URL(url)) { host + path }
            getRemoteConfiguration().blockListedUrls
                .asSequence()
                .map { convertToRegEx(it) }
                .any { Regex(it).matches(path) }
        } catch (e: MalformedURLException) {
            logError(URL_TAG, "Malformed URL: $url", e)
            false
        }
    }

    /**
     * Uses the fixed login-redirect pattern rather than configured rules, and matches only on the
     * web host.
     */
    override fun isWebUrlLoginRedirectPath(url: String): Boolean {
        return try {
            with(URL(url)) {
                isWebURLHost(this) && Regex(LOGIN_REDIRECT_REGEX_STRING)
                    .matches(path)
            }
        } catch (e: MalformedURLException) {
            logError(URL_TAG, "Malformed URL: $url", e)
            false
        }
    }

    /**
     * Any exception, including a missing wishListItems key, gives false without logging.
     */
    override fun isWishListItemsPath(url: String): Boolean {
        return try {
            val wishlistItems = getRemoteConfiguration().webViewPaths.getValue(WISHLIST_ITEMS)
            with(URL(url)) {
                isWebURLHost(this) && Regex(convertToRegEx(wishlistItems)).matches(path)
            }
        } catch (exception: Exception) {
            false
        }
    }

    /**
     * Compares against the full built saved-list URL, so both the host and the path must appear; a
     * URL carrying the delete-item parameter is never treated as the wishlist page.
     */
    override fun isWishlistPath(url: String): Boolean =
        url.contains(savedListUrl) && !url.contains(DELETE_WISH_LIST_ITEM)

    /**
     * Persists through the local configuration, so checkCUIOnBoardingShown reports true from here
     * on.
     */
    override fun registerCUIOnBoardingShown() {
        localConfiguration.cuiOnBoardingShown = true
    }

    /**
     * True only when the path is exactly /basket.page and the query contains basket/basket.jsp. A
     * null URL gives false, and a URL without a query fails in contains and ends in the catch as
     * false.
     */
    override fun shouldOverrideBasketUrl(url: String?): Boolean = try {
        url?.let {
            val urlToCheck = URL(it)
            val queryParam = urlToCheck.query

            urlToCheck.path == BASKET_PATH && queryParam.contains(BASKET_DYNAMIC_EXTENSION)
        } ?: false
    } catch (exception: Exception) {
        false
    }
}
