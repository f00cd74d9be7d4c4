/*
 * Connects the app's analytics events to the Celebrus SDK. Each analytics callback turns an event
 * into Celebrus form submissions, navigation records, button clicks or personal-data JSON, all
 * under the "native_session" form. Before most sends it pushes the OneTrust consent state,
 * serialized with Moshi, and stores the Celebrus session key it was sent for in a field shared by
 * every handler, so that unforced sends happen once per session. Remote config flags choose
 * between the older search form with a button click and the newer single autosuggest value, and
 * decide whether Celebrus cookies are stripped from the WebView cookie store. prepareCelebrusSDK
 * reports back through its callback, and initialise sets the HTTP plugin and session-sharing
 * domains before it starts the SDK.
 */
package com.garbelio.analytics.sdks

import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebView

import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.ixmefen.android.Celebrus
import com.ixmefen.android.Communications
import com.ixmefen.android.DefaultIntegrationService
import com.ixmefen.android.FormValue
import com.ixmefen.android.OperationalMode
import com.ixmefen.android.UseCase
import com.ixmefen.android.Utils
import com.ixmefen.android.WebAppInterface
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.garbelio.analytics.R
import com.garbelio.analytics.data.AppStartAnalyticsEvent
import com.garbelio.analytics.data.AppStopAnalyticsEvent
import com.garbelio.analytics.data.BrandSuggestionAnalyticsEvent
import com.garbelio.analytics.data.CategoryNavigationAnalyticsEvent
import com.garbelio.analytics.data.ExperimentationAnalyticsEvent
import com.garbelio.analytics.data.NativeNavigationAnalyticsEvent
import com.garbelio.analytics.data.ProductSuggestionAnalyticsEvent
import com.garbelio.analytics.data.RecentSearchAnalyticsEvent
import com.garbelio.analytics.data.ReferrerAnalyticsEvent
import com.garbelio.analytics.data.ReferrerType
import com.garbelio.analytics.data.SearchQueryAnalyticsEvent
import com.garbelio.analytics.data.SearchResultsAnalyticsEvent
import com.garbelio.analytics.data.SearchSuggestionAnalyticsEvent
import com.garbelio.analytics.data.consent.ConsentSDK
import com.garbelio.analytics.data.consent.OnetrustConsentEvent
import com.garbelio.analytics.data.consent.OnetrustConsentEventsList
import com.garbelio.analytics.data.search.SearchResultEventsList
import com.garbelio.analytics.eventinterfaces.IAnalyticsAppStart
import com.garbelio.analytics.eventinterfaces.IAnalyticsAppStop
import com.garbelio.analytics.eventinterfaces.IAnalyticsAutoSuggest
import com.garbelio.analytics.eventinterfaces.IAnalyticsCategoryNavigation
import com.garbelio.analytics.eventinterfaces.IAnalyticsExperimentation
import com.garbelio.analytics.eventinterfaces.IAnalyticsNavigation
import com.garbelio.analytics.eventinterfaces.IAnalyticsReferrer
import com.garbelio.analytics.eventinterfaces.IAnalyticsSearchQuery
import com.garbelio.analytics.eventinterfaces.IAnalyticsSearchResultEvent
import com.garbelio.analytics.eventinterfaces.IAnalyticsWebView
import com.garbelio.analytics.eventinterfaces.IConsentSDK
import com.garbelio.analytics.utils.CelebrusOkHttpRequestPluginOverride
import com.garbelio.analytics.utils.getConsentForGroup
import com.garbelio.consent.IConsentController
import com.garbelio.consent.OneTrustConsentManager
import com.garbelio.consent.OneTrustConsentManager.ConsentGroupId.FUNCTIONAL
import com.garbelio.consent.OneTrustConsentManager.ConsentGroupId.PERFORMANCE
import com.garbelio.consent.OneTrustConsentManager.ConsentGroupId.STRICTLY_NECESSARY
import com.garbelio.consent.OneTrustConsentManager.ConsentGroupId.TARGETING
import com.garbelio.data.qualifier.AppContext
import com.garbelio.domain.extensions.getQueryString
import com.garbelio.domain.extensions.isCampaignUrl
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logTag
import com.garbelio.services.config.firebase.FirebaseRemoteConfigurationDataSource
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel
import com.garbelio.services.config.remoteConfig.ILocalConfiguration
import com.garbelio.services.interceptor.IApplicationStatusModel

import javax.inject.Inject
import javax.inject.Singleton

import org.json.JSONObject

/**
 * Celebrus analytics class which is used to implement SDK specific analytics
 *
 * @param context Application context
 * @param applicationStatusModel IApplicationStatusModel that handles the application status
 * @param localConfiguration interface for accessing local configuration values
 * @param firebaseRemoteConfig firebaseRemoteConfig remote driven configuration branching
 * @param configurationStatusModel IConfigurationStatusModel interface to access remote and local configuration data
 * @param consentManager for access to the user consent settings
 */
@Singleton
class CelebrusAnalyticsSDK @Inject constructor(
    @AppContext val context: Context,
    private val applicationStatusModel: IApplicationStatusModel,
    private val localConfiguration: ILocalConfiguration,
    private val configurationStatusModel: IConfigurationStatusModel,
    private val firebaseRemoteConfig: FirebaseRemoteConfigurationDataSource,
    private val consentManager: OneTrustConsentManager
) : IConsentSDK, IConsentController, IAnalyticsReferrer, IAnalyticsNavigation, IAnalyticsSearchQuery,
    IAnalyticsAutoSuggest, IAnalyticsExperimentation, IAnalyticsAppStart, IAnalyticsAppStop,
    IAnalyticsWebView, IAnalyticsSearchResultEvent, IAnalyticsCategoryNavigation {

    /**
     * Tags this implementation as the Celebrus target among the consent SDKs.
     */
    override val consentSDKId: ConsentSDK = ConsentSDK.CelebrusService

    /**
     * Session key for which the consent status was last sent
     */
    private var consentedCelebrusSessionKey: String? = null

    /**
     *
     * 1- Override Onetrust, always true
     */
    override fun overrideOnetrust(value: String) = true

    /**
     * 2- OptIn - sends the consent status to Celebrus
     */
    override fun optIn() {
        // The forced flag sends the consent JSON even when it was already sent for the current
        // session key.
        sendConsentStatus(true)
    }

    /**
     * 3- OptOut - sends the consent status to Celebrus
     */
    override fun optOut() {
        // This is the same forced send as optIn. The consent values come from the consent
        // manager's current group states, not from which of the two methods was called.
        sendConsentStatus(true)
    }

    /**
     * These are form and field identifiers passed to submitForm and recordManualButtonClick. The
     * three cookie suffixes are added after the csaName string resource to build the Celebrus
     * cookie names.
     */
    companion object {
        /**
         * Celebrus cookies
         */
        const val CELEBRUS_SESSION_COOKIE = "session"
        const val CELEBRUS_PERSISTED_COOKIE = "persisted"
        const val CELEBRUS_P3P_COOKIE = "P3P"
        const val CELEBRUS_LAUNCH_REFERRER = "launch_referrer"
        const val CELEBRUS_INSTALL_REFERRER = "install_referrer"
        const val CELEBRUS_REFERRING_SITE = "referring_site"
        const val CELEBRUS_SEARCH_TERM = "term"
        const val CELEBRUS_SEARCH_PATH = "path"
        const val SEARCH_BUTTON_ID = "search_button"
        const val CELEBRUS_FORM_ID = "native_session"
        const val CELEBRUS_TEST_CONFIG = "appexp"
        const val SEARCH_SUBMISSION_ID = "Search Submission"
        const val NEW_SEARCH_SUBMISSION_ID = "SearchSubmission:Constructor"
        const val SEARCH_RECENT_ID = "Recent Search Selection"
        const val SEARCH_SUGGESTION_ID = "Suggested Search Selection"
        const val AUTO_SUGGEST_RECENT_ID = "Autosuggest:RecentSearch"
        const val AUTO_SUGGEST_BRAND_ID = "Autosuggest:SuggestedBrand"
        const val AUTO_SUGGEST_PRODUCT_ID = "Autosuggest:SuggestedProduct"
        const val AUTO_SUGGEST_SUGGESTION_ID = "Autosuggest:SuggestedSearch"
    }

    /**
     * Create a list of consent events
     */
    private fun createCelebrusEventsList(): OnetrustConsentEventsList {
        // A new OneTrust headless SDK instance is made on each call, only to read the cached data
        // subject identifier.
        val oneTrustSdk = OTPublishersHeadlessSDK(context)
        return when {
            // An event is built only when the identifier is neither null nor empty. Otherwise the
            // list stays empty, and createConsentJson turns that into an empty string.
            oneTrustSdk.otCache.dataSubjectIdentifier?.isNotEmpty() == true -> {
                val consentEvents = OnetrustConsentEventsList(emptyList())
                // Copying the empty list with a one-element events list gives exactly one consent
                // event. The four group flags are read from the consent manager through
                // getConsentForGroup.
                consentEvents.copy(
                    events = listOf(
                        OnetrustConsentEvent(
                            c0001 = getConsentForGroup(consentManager, STRICTLY_NECESSARY),
                            c0002 = getConsentForGroup(consentManager, PERFORMANCE),
                            c0003 = getConsentForGroup(consentManager, FUNCTIONAL),
                            c0004 = getConsentForGroup(consentManager, TARGETING),
                            consentID = oneTrustSdk.otCache.dataSubjectIdentifier,
                            version = "map(valueof(DependencyValueSource))"
                        )
                    )
                )
            }
            else -> {
                // create empty list
                OnetrustConsentEventsList(emptyList())
            }
        }
    }

    /**
     * Create consent json with Moshi
     * @return consent JSON string
     */
    private fun createConsentJson(): String {
        // A new Moshi instance with Kotlin reflection support is built on every call.
        val moshi: Moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        val consentJsonAdapter =
            moshi.adapter<OnetrustConsentEventsList>(OnetrustConsentEventsList::class.java)
        val consentEventsList = createCelebrusEventsList()
        // The empty string tells sendConsentStatus there is nothing to send.
        val consentEventsJson =
            if (consentEventsList.events.isNotEmpty()) consentJsonAdapter.toJson(consentEventsList) else ""
        return consentEventsJson
    }

    /**
     * Sends the consent status to Celebrus for every new session
     */
    private fun sendConsentStatus(forced: Boolean = false) {
        // The send goes ahead when forced, or when the saved key is null or differs from the live
        // one. For example, with a saved key "A" and a live key "A", an unforced call does
        // nothing; once the live key becomes "B", the next unforced call sends.
        if (forced || !isConsentedForCurrentSession()) {
            val consentJson = createConsentJson()
            // With no data subject identifier nothing is recorded, and the saved session key stays
            // unchanged.
            if (consentJson.isNotEmpty()) {
                Celebrus.getApi().recordPersonalData(JSONObject(consentJson))
                // The key is saved only after a real send, so sessions without an identifier retry
                // on every unforced call.
                saveCurrentSessionKey()
            }
            // This is logged whenever the branch is entered, even if the JSON was empty and
            // nothing was recorded.
            logDebug(logTag(), "Send consent status")
        }
    }

    /**
     * Gets the celebrus session details
     */
    private fun getSessionDetails() {
        // Session details
        logDebug(logTag(), "Celebrus csaName : ${Celebrus.getApi().appId}")
        // getSessionDetails only logs the app id, server path and session key read from the SDK;
        // it changes no state.
        logDebug(logTag(), "Celebrus collectionUrl : ${Celebrus.getApi().serverPath}")
        logDebug(logTag(), "Celebrus sessionKey : ${Celebrus.getApi().sessionKey}")
    }

    /**
     * Checks if consented for the current session
     */
    private fun isConsentedForCurrentSession(): Boolean =
        consentedCelebrusSessionKey?.let { key -> key == Celebrus.getApi().sessionKey } ?: false

    /**
     * Saves current session key
     */
    private fun saveCurrentSessionKey() {
        // isConsentedForCurrentSession compares this stored key with the live key. A new Celebrus
        // session gives a different key, which lets the next unforced consent send through.
        consentedCelebrusSessionKey = Celebrus.getApi().sessionKey
    }

    /**
     * Logs the referrer
     */
    override fun logReferrer(event: ReferrerAnalyticsEvent) {
        // check for App url or campaign url
        if (configurationStatusModel.isAppUrl(event.referrer) || event.referrer.isCampaignUrl()) {
            // An app server URL is kept whole. A campaign URL is cut down to its query string by
            // getQueryString. When both checks match, the app-URL branch wins and the full URL is
            // sent.
            val referrer =
                // check for App server url
                if (configurationStatusModel.isAppUrl(event.referrer)) {
                    event.referrer
                } // otherwise query string for tracking event
                else event.referrer.getQueryString()

            // Send consent status
            sendConsentStatus()

            // Install referrers go to the install_referrer field. Every other type goes to
            // launch_referrer.
            val form = if (event.type == ReferrerType.INSTALL) CELEBRUS_INSTALL_REFERRER else CELEBRUS_LAUNCH_REFERRER

            // One form value is sent whose field name and id are both the chosen referrer key, and
            // whose value is the URL or query string.
            Celebrus.getApi().submitForm(
                CELEBRUS_FORM_ID, CELEBRUS_FORM_ID,
                FormValue(
                    form,
                    form,
                    referrer,
                    null)
            )

            getSessionDetails()

            logDebug(logTag(), "${"Log Referrer"}: $referrer")
        }
        // check if referring site exists
        event.referringSite?.let { referringSite ->
            if (referringSite.isNotEmpty()) {
                logDebug(logTag(), "${"Log Referring"}: ${event.referringSite}")

                Celebrus.getApi().submitForm(
                    CELEBRUS_FORM_ID, CELEBRUS_FORM_ID,

                    FormValue(
                        CELEBRUS_REFERRING_SITE,
                        CELEBRUS_REFERRING_SITE,
                        referringSite,
                        null
                    )
                )
            }
        }
    }

    /**
     * Logs navigation
     */
    override fun logNavigation(event: NativeNavigationAnalyticsEvent) {
        // Send consent status
        sendConsentStatus()

        // A slash is added only when both parts are present. Category "shop" and screen "shoes"
        // give "shop/shoes", category "" and screen "home" give "home", and two empty parts give
        // "".
        val screen: String = if (event.category.isNotEmpty() && event.screen.isNotEmpty()) {
            "${event.category}/${event.screen}"
        } else {
            "${event.category}${event.screen}"
        }

        // The screen is recorded as a navigation, after consent was sent for this session.
        Celebrus.getApi().recordNavigateTo(screen)

        getSessionDetails()

        logDebug(logTag(), "${"Log Navigation"}: $screen")
    }

    /**
     * log category navigation
     */
    override fun logCategoryNavigation(event: CategoryNavigationAnalyticsEvent) {
        // The category event is rebuilt as a native navigation event, so it follows the same
        // consent, joining and recording path.
        logNavigation(
            NativeNavigationAnalyticsEvent(
                screen = event.screen,
                category = event.category,
                customVariables = event.customVariables
            )
        )
    }

    /**
     * Logs search query
     */
    override fun searchQuery(event: SearchQueryAnalyticsEvent) {
        // The remote flag is read on every call. When it is true, one autosuggest value is sent;
        // when false, the legacy term/path form is sent with a button click.
        if (isNewAutoSuggest()) {
            autoSuggestForm(event.query, NEW_SEARCH_SUBMISSION_ID)
        } else {
            searchForm(event.query, SEARCH_SUBMISSION_ID)
        }

        // Send consent status
        sendConsentStatus()

        getSessionDetails()

        logDebug(logTag(), "${"Log Search Query"}: ${event.query}")
    }

    /**
     * Search results analytics event
     */
    override fun sendSearchResultEvent(event: SearchResultsAnalyticsEvent) {
        // Any exception from building the adapter, serializing or parsing the JSON ends the call
        // without recording anything.
        try {
            // Like createConsentJson, a new Moshi instance is built on each call.
            val moshi: Moshi = Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
            val searchResultJsonAdapter =
                moshi.adapter<SearchResultEventsList>(SearchResultEventsList::class.java)
            // The single result is wrapped in a one-element SearchResultEventsList, so the JSON
            // has the same list shape that Celebrus receives for consent.
            val searchEventsJson = searchResultJsonAdapter?.toJson(SearchResultEventsList(listOf(event.searchResult))) ?: ""

            // The serialized list is parsed into a JSONObject and recorded as personal data, with
            // no consent-status send first.
            if (searchEventsJson.isNotEmpty()) Celebrus.getApi().recordPersonalData(JSONObject(searchEventsJson))
        } catch (e: Exception) {
        }
    }
    /**
     * Logs previous search
     */
    override fun previousSearchSelected(event: RecentSearchAnalyticsEvent) {
        // The recent search goes under Autosuggest:RecentSearch in the new flow and under "Recent
        // Search Selection" as the button value in the legacy flow.
        if (isNewAutoSuggest()) {
            autoSuggestForm(event.search, AUTO_SUGGEST_RECENT_ID)
        } else {
            searchForm(event.search, SEARCH_RECENT_ID)
        }

        // Send consent status
        sendConsentStatus()

        getSessionDetails()

        logDebug(logTag(), "${"Log Previous Search"}: ${event.search}")
    }

    /**
     * Logs search suggestion selected
     */
    override fun searchSuggestionSelected(event: SearchSuggestionAnalyticsEvent) {
        // A selected suggestion goes under Autosuggest:SuggestedSearch in the new flow, or
        // "Suggested Search Selection" in the legacy flow.
        if (isNewAutoSuggest()) {
            autoSuggestForm(event.suggestion, AUTO_SUGGEST_SUGGESTION_ID)
        } else {
            searchForm(event.suggestion, SEARCH_SUGGESTION_ID)
        }

        // Send consent status
        sendConsentStatus()

        getSessionDetails()

        logDebug(logTag(), "${"Log Search Suggestion"}: ${event.suggestion}")
    }

    /**
     * Suggested brand event
     */
    override fun suggestedBrand(event: BrandSuggestionAnalyticsEvent) {
        // Brand suggestions always use the autosuggest form, whatever the remote flag says.
        autoSuggestForm(event.brand, AUTO_SUGGEST_BRAND_ID)

        // Send consent status
        sendConsentStatus()

        getSessionDetails()

        logDebug(logTag(), "${"Log suggested brand"}: ${event.brand}")
    }

    /**
     * Suggested product event
     */
    override fun suggestedProduct(event: ProductSuggestionAnalyticsEvent) {
        // Product suggestions also skip the flag check and always use the autosuggest form.
        autoSuggestForm(event.product, AUTO_SUGGEST_PRODUCT_ID)

        // Send consent status
        sendConsentStatus()

        getSessionDetails()

        logDebug(logTag(), "${"Log suggested product"}: ${event.product}")
    }

    /**
     * Checks if new autosuggest version will be used
     */
    private fun isNewAutoSuggest() = firebaseRemoteConfig.getBoolean("constructor_auto_suggest")

    /**
     * The form value uses the type both as field name and id and the user's text as the value. For
     * example, input "boots" with type Autosuggest:SuggestedBrand sends one value named
     * Autosuggest:SuggestedBrand holding "boots".
     */
    @Suppress("SameParameterValue")
    private fun autoSuggestForm(input: String, type: String) {
        Celebrus.getApi().submitForm(
            CELEBRUS_FORM_ID, CELEBRUS_FORM_ID,

            FormValue(
                type,
                type,
                input,
                null)
        )
    }

    /**
     * Forms and sends last search request
     */
    @Suppress("SameParameterValue")
    private fun searchForm(input: String, type: String) {
        // The same input fills both the term and path fields of the session form.
        Celebrus.getApi().submitForm(
            CELEBRUS_FORM_ID, CELEBRUS_FORM_ID,
            FormValue(CELEBRUS_SEARCH_TERM, CELEBRUS_SEARCH_TERM, input, null),

            FormValue(CELEBRUS_SEARCH_PATH, CELEBRUS_SEARCH_PATH, input, null)
        )

        // The button click carries the legacy type string, such as "Search Submission". Together
        // with the form above it, one legacy search gives two SDK calls.
        Celebrus.getApi().recordManualButtonClick(
            SEARCH_BUTTON_ID,
            SEARCH_BUTTON_ID,
            type, CELEBRUS_FORM_ID, CELEBRUS_FORM_ID
        )
    }

    /**
     * AB experimentation
     */
    override fun experimentationItems(event: ExperimentationAnalyticsEvent) {
        // The ids are joined inside the APPEXP wrapper. Ids ["a", "b"] give "APPEXP(a|b)", and an
        // empty list gives "APPEXP()".
        val celebrusTestConfigValue = event.ids.joinToString(prefix = "APPEXP(", separator = "|", postfix = ")")

        if (celebrusTestConfigValue.isNotEmpty()) {
            // Send consent status
            sendConsentStatus()

            // Send AB experiments
            Celebrus.getApi().submitForm(
                CELEBRUS_FORM_ID, CELEBRUS_FORM_ID,
                FormValue(
                    CELEBRUS_TEST_CONFIG,
                    CELEBRUS_TEST_CONFIG,
                    celebrusTestConfigValue,
                    null)
            )

            // Session details are logged only inside the branch, while the debug line below is
            // always written.
            getSessionDetails()
        }

        logDebug(logTag(), "Experimentation Items")
    }

    /**
     * When the application starts
     */
    override fun onAppStart(event: AppStartAnalyticsEvent) {
        // The event's activity is handed to the SDK's activityStarted lifecycle hook.
        Celebrus.getApi().activityStarted(event.activity)
        logDebug(logTag(), "Activity Start")
    }

    /**
     * when the application stops
     */
    override fun onAppStop(event: AppStopAnalyticsEvent) {
        // On app stop, the SDK is told that the activity paused rather than stopped.
        Celebrus.getApi().activityPaused(event.activity)
        logDebug(logTag(), "Activity Stop")
    }

    /**
     * Initiate webview with Celebrus webview interface
     */
    override fun initiateWebEventTracking(webView: WebView) {
        // The interface wraps the WebView passed in, and it is registered under the bridge name
        // the interface supplies, so page scripts reach Celebrus through that name.
        val webAppInterface = WebAppInterface(webView)
        webView.addJavascriptInterface(webAppInterface, webAppInterface.bridgeName)
    }

    /**
     * Checks wether to clear celebrus cookies
     */
    private fun shouldClearCelebrusCookies(): Boolean = firebaseRemoteConfig.getBoolean("android_clear_celebrus_storage")

    /**
     * Prepares Celebrus SDK
     */
    fun prepareCelebrusSDK(onPreparedCelebrusSDK: () -> Unit) {
        // Every path through this method calls onPreparedCelebrusSDK exactly once: at once when
        // clearing is off, when no Celebrus cookie is found, or on an exception, and otherwise
        // asynchronously after the cookies are removed.
        if (shouldClearCelebrusCookies()) {
            try {
                val manager = CookieManager.getInstance()
                // get all cookies from the web host
                val cookiesString = manager.getCookie(localConfiguration.webUrl) ?: ""

                // The names are the csaName resource followed by each suffix. With a resource
                // value X, they are Xsession, Xpersisted and XP3P.
                val celebrusCookies = arrayOf(
                    context.getString(R.string.csaName) + CELEBRUS_SESSION_COOKIE,
                    context.getString(R.string.csaName) + CELEBRUS_PERSISTED_COOKIE,
                    context.getString(R.string.csaName) + CELEBRUS_P3P_COOKIE
                )
                if (celebrusCookies.any {
                    cookiesString.contains(it)
                }) {
                    // Splitting on ";" keeps each "name=value" piece, with any leading space. The
                    // space does not affect the contains checks or setCookie.
                    val cookies = cookiesString.split(";")

                    // Every cookie is removed first. Inside the completion callback, the pieces
                    // that match no Celebrus name are set again for the web URL. For example,
                    // "a=1; Xsession=2" keeps only "a=1".
                    manager.removeAllCookies {
                        for (cookie in cookies) {
                            // ignore celebrus cookies
                            if (celebrusCookies.any { cookie.contains(it) }) {
                                logDebug(logTag(), "Skipping cookie $cookie")
                            } else {
                                manager.setCookie(localConfiguration.webUrl, cookie)
                            }
                        }
                        // flush cookies
                        manager.flush()
                        onPreparedCelebrusSDK()
                    }
                } else {
                    onPreparedCelebrusSDK()
                }
            } catch (e: Exception) {
                onPreparedCelebrusSDK()
            }
        } else {
            onPreparedCelebrusSDK()
        }
    }

    /**
     * Initialise Celebrus SDK
     */
    fun initialise() {
        logDebug(logTag(), "App Start")

        // The HTTP request plugin is set before start, so the SDK's requests use the override
        // built from local configuration.
        Utils.setHttpRequestPlugin(CelebrusOkHttpRequestPluginOverride(localConfiguration))

        // list of domains
        val domains = arrayOf(
            ".store-one.example",
            ".store-two.example",
            ".store-three.example",
            ".store-four.example",
            ".store-five.example",
            ".store-six.example",
            ".store-seven.example",
            ".store-eight.example"
        )

        // The domains are joined into one comma-separated string,
        // ".store-one.example,.store-two.example,…", and session sharing is enabled before start
        // is called.
        Celebrus.setSessionSharingDomains(domains.joinToString(separator = ","))
        Celebrus.setSessionSharingEnabled(true)
        Celebrus.start(
            UseCase.MARKETING,
            Communications.REAL_TIME,
            OperationalMode.LIVE,
            context.getString(R.string.csaName),
            context.getString(R.string.collectionUrl),
            context,
            true,
            true,
            "app://${applicationStatusModel.appName}-Android-${applicationStatusModel.installedVersionNumber}")

        // The default integration service is set only after start has run.
        Utils.setIntegrationService(DefaultIntegrationService())
    }
}
