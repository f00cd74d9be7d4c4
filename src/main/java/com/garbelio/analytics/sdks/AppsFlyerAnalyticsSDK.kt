/*
 * Forwards the app's analytics events to AppsFlyer. Most typed events become one or more AppsFlyer
 * in-app events with a parameter map, and every send reports back through one shared request
 * listener that only logs. The init block configures the SDK with the key from resources and a
 * conversion listener that only logs attribution results; tracking starts only when optIn calls
 * start. optIn and optOut share the started flag, so start and stop run once per change of state.
 * Both also send the current targeting consent to AppsFlyer. Install referrers are replayed
 * through the SDK's install broadcast receiver.
 */
package com.garbelio.analytics.sdks

import android.content.Context
import android.content.Intent
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerConsent
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.SingleInstallBroadcastReceiver
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.garbelio.analytics.R
import com.garbelio.analytics.data.AppStartAnalyticsEvent
import com.garbelio.analytics.data.BasketAnalyticsEvent
import com.garbelio.analytics.data.CategoryViewedAnalyticsEvent
import com.garbelio.analytics.data.CheckoutAnalyticsEvent
import com.garbelio.analytics.data.DepartmentViewedAnalyticsEvent
import com.garbelio.analytics.data.LoginAnalyticsEvent
import com.garbelio.analytics.data.ProductViewedAnalyticsEvent
import com.garbelio.analytics.data.RecentSearchAnalyticsEvent
import com.garbelio.analytics.data.ReferrerAnalyticsEvent
import com.garbelio.analytics.data.ReferrerType
import com.garbelio.analytics.data.RegisteredAnalyticsEvent
import com.garbelio.analytics.data.SearchQueryAnalyticsEvent
import com.garbelio.analytics.data.SearchSuggestionAnalyticsEvent
import com.garbelio.analytics.data.TransactionAnalyticsEvent
import com.garbelio.analytics.data.consent.ConsentSDK
import com.garbelio.analytics.eventinterfaces.IAnalyticsAddedToBasket
import com.garbelio.analytics.eventinterfaces.IAnalyticsAppStart
import com.garbelio.analytics.eventinterfaces.IAnalyticsAuthentication
import com.garbelio.analytics.eventinterfaces.IAnalyticsCheckoutComplete
import com.garbelio.analytics.eventinterfaces.IAnalyticsCheckoutInitiated
import com.garbelio.analytics.eventinterfaces.IAnalyticsDepartmentAndCategories
import com.garbelio.analytics.eventinterfaces.IAnalyticsProductViewed
import com.garbelio.analytics.eventinterfaces.IAnalyticsReferrer
import com.garbelio.analytics.eventinterfaces.IAnalyticsSearchQuery
import com.garbelio.analytics.eventinterfaces.IConsentSDK
import com.garbelio.analytics.utils.getConsentForGroup
import com.garbelio.consent.IConsentController
import com.garbelio.consent.OneTrustConsentManager
import com.garbelio.data.qualifier.AppContext
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logError
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppsFlyerAnalyticsSDK @Inject constructor(
    @AppContext private val context: Context,
    var consentManager: OneTrustConsentManager,
) : IConsentSDK, IConsentController,
    IAnalyticsAppStart, IAnalyticsReferrer, IAnalyticsAuthentication,
    IAnalyticsAddedToBasket, IAnalyticsCheckoutInitiated, IAnalyticsCheckoutComplete,
    IAnalyticsSearchQuery, IAnalyticsProductViewed, IAnalyticsDepartmentAndCategories {

    override val consentSDKId: ConsentSDK = ConsentSDK.AppsFlyerService

    /**
     * Must stay above the init block: Kotlin runs property initializers and init blocks in
     * declaration order, and init reads tracker.
     */
    private val tracker: AppsFlyerLib = AppsFlyerLib.getInstance()

    init {
        tracker.setDebugLog(false)
        // Configures the SDK with the key from resources but does not start tracking; start
        // happens in optIn.
        tracker.init(
            context.getString(R.string.apps_flyer_sdk_key),
            object : AppsFlyerConversionListener {
                // A null map logs nothing; otherwise each attribution entry is logged at debug
                // level.
                override fun onAppOpenAttribution(conversionData: Map<String, String>?) {
                    conversionData?.forEach { (key, value) ->
                        logDebug(LOG_TAG, "onAppOpen_attribute: $key = $value")
                    }
                }

                override fun onAttributionFailure(errorMessage: String?) {
                    logError(LOG_TAG, "error onAttributionFailure :  $errorMessage")
                }

                // Conversion data failures are logged with the same text as attribution failures.
                override fun onConversionDataFail(errorMessage: String?) {
                    logError(LOG_TAG, "error onAttributionFailure :  $errorMessage")                }

                // Only logs the conversion data; nothing is stored or passed on.
                override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
                    conversionData?.forEach { (key, value) ->
                        logDebug(LOG_TAG, "conversion_attribute:  $key = $value")
                    }
                }
            },
            context
        )
    }

    /**
     * Passed to every logEvent call here. A failed send is only logged at debug level and is not
     * retried.
     */
    private val listener = object:AppsFlyerRequestListener {
        override fun onError(errorCode: Int, errorDesc: String) {
            logDebug(LOG_TAG, "Event failed to be sent:\n $errorCode: $errorDesc")
        }

        override fun onSuccess() {
            logDebug(LOG_TAG, "Event sent successfully")
        }
    }

    /**
     * Called from both optIn and optOut, so the consent sent reflects the OneTrust targeting group
     * at that moment, not the direction of the call.
     */
    private fun updateGoogleConsentMode() {
        // Declares the consent status of the user
        val consent = getConsentForGroup(consentManager, OneTrustConsentManager.ConsentGroupId.TARGETING)

        // The targeting consent is used for both GDPR purposes
        val appsFlayerConsent = AppsFlyerConsent.forGDPRUser(consent, consent)
        logDebug("AppsFlyer GoogleConsent:", appsFlayerConsent.toString())
        tracker.setConsentData(appsFlayerConsent)
    }

    /**
     * Sends one af_add_to_cart event per product entry, each with quantity 1. For example, a
     * basket event with two products sends two events. A null content sends nothing.
     */
    override fun addedToBasket(event: BasketAnalyticsEvent) {
        val content = event.content
        if (content != null) {
            content.productData.forEach { product ->
                tracker.logEvent(
                    context,
                    "af_add_to_cart",
                    hashMapOf<String, Any>(
                        "af_price" to product.unitPrice,
                        "af_content_id" to product.SKU,
                        "af_currency" to content.currencyCode,
                        "af_quantity" to 1
                    ),
                    listener
                )
            }
        }
    }

    /**
     * The content type joins department and category with a hyphen; department "Home" and category
     * "Lighting" give "Home-Lighting".
     */
    override fun categoriesViewed(event: CategoryViewedAnalyticsEvent) {
        tracker.logEvent(
            context,
            "af_content_view",
            hashMapOf<String, Any>(
                "af_content_type" to listOf(
                    event.department,
                    event.category
                ).joinToString(separator = "-"),
            ),
            listener
        )
    }

    /**
     * Groups items by "department-category". groupBy keeps first-appearance order, so CONTENT_TYPE
     * and QUANTITY line up position by position. Example: items a (Home-Lighting), b
     * (Garden-Tools) and c (Home-Lighting) give CONTENT_ID "a,b,c", CONTENT_TYPE
     * "Home-Lighting,Garden-Tools" and QUANTITY "2,1". QUANTITY counts item entries per group, not
     * units. The order ID fills both RECEIPT_ID and the custom order key.
     */
    override fun checkoutComplete(event: TransactionAnalyticsEvent) {

        val itemsByCategory = event.transaction.items.groupBy { item ->
            "${item.product.department}-${item.product.category}"
        }

        tracker.logEvent(
            context,
            AFInAppEventType.PURCHASE,
            hashMapOf<String, Any>(
                AFInAppEventParameterName.REVENUE to event.transaction.subtotal,
                AFInAppEventParameterName.CONTENT_ID to event.transaction.items.joinToString(",") { item -> item.product.sku },
                AFInAppEventParameterName.CONTENT_TYPE to itemsByCategory.keys.joinToString(","),
                AFInAppEventParameterName.CURRENCY to event.transaction.currency,
                AFInAppEventParameterName.QUANTITY to itemsByCategory.values.joinToString(",") { it.size.toString() },
                AFInAppEventParameterName.RECEIPT_ID to event.transaction.orderID,
                PAYMENT_TYPE to event.transaction.paymentType,
                ORDER_ID to event.transaction.orderID,
                ACCOUNT_TYPE to event.transaction.accountType,
                CUSTOMER_TYPE to event.transaction.customerStatus
            ),
            listener
        )
    }

    /**
     * Currency is always the fixed GBP constant. QUANTITY is the number of product entries, not a
     * sum of units.
     */
    override fun checkoutInitiated(event: CheckoutAnalyticsEvent) {
        tracker.logEvent(
            context,
            "af_initiated_checkout",
            hashMapOf<String, Any>(
                AFInAppEventParameterName.PRICE to event.transaction.value,
                AFInAppEventParameterName.CONTENT_ID to event.transaction.productData.joinToString(",") { productData -> productData.SKU },
                AFInAppEventParameterName.CURRENCY to CURRENCY_CODE,
                AFInAppEventParameterName.QUANTITY to event.transaction.productData.size,
                CUSTOMER_TYPE to event.transaction.customerType,
                ACCOUNT_TYPE to event.transaction.accountType
            ),
            listener
        )
    }

    override fun departmentViewed(event: DepartmentViewedAnalyticsEvent) {
        tracker.logEvent(
            context,
            "af_content_view",
            hashMapOf<String, Any>("af_content_type" to event.department),
            listener
        )
    }

    /**
     * Sets the customer user ID before logging, so this login event and later events carry it.
     */
    override fun logIn(event: LoginAnalyticsEvent) {
        tracker.setCustomerUserId(event.id)
        tracker.logEvent(
            context,
            AFInAppEventType.LOGIN,
            hashMapOf<String, Any>(AFInAppEventParameterName.PARAM_1 to event.method),
            listener
        )
    }

    /**
     * Only a true value logs an event; false sends nothing to AppsFlyer.
     */
    fun logPushOptIn(optIn: Boolean) {
        if (optIn) {
            tracker.logEvent(
                context,
                PUSH_OPT_IN,
                hashMapOf<String, Any>(),
                listener
            )
        }
    }

    /**
     * Only INSTALL referrers are handled. The intent goes straight to the receiver's onReceive
     * rather than through a system broadcast. Other referrer types are ignored.
     */
    override fun logReferrer(event: ReferrerAnalyticsEvent) {
        when (event.type) {
            ReferrerType.INSTALL -> {
                val installAttributionReceiver = SingleInstallBroadcastReceiver()
                val installAttributionIntentDois = Intent("com.android.vending.INSTALL_REFERRER")
                installAttributionIntentDois.putExtra("referrer", event.referrer)
                installAttributionReceiver.onReceive(context, installAttributionIntentDois)
            }
            else -> Unit
        }
    }

    override fun onAppStart(event: AppStartAnalyticsEvent) {
        // Nothing is logged on app start
    }

    /**
     * Tracks whether start has been called, so that optIn then optOut then optIn starts the SDK
     * again while repeated optIn calls start it only once.
     */
    private var started = false

    /**
     * Start runs only on the first call since the last optOut. The push opt-in event and the
     * consent update run on every call, so repeated optIn calls send repeated tvg_push_opt_in
     * events.
     */
    override fun optIn() {
        if (!started) {
            logDebug(LOG_TAG, "Opt In")
            tracker.start(context)
        }
        started = true
        logPushOptIn(true)
        updateGoogleConsentMode()
    }

    /**
     * Consent data is updated before stop, while the SDK is still running. Stop is called only if
     * optIn started tracking.
     */
    override fun optOut() {
        updateGoogleConsentMode()
        if (started) {
            logDebug(LOG_TAG, "Opt Out")
            tracker.stop(true, context)
        }
        started = false
    }

    /**
     * A recent search is reported as an af_search event carrying the stored search string.
     */
    override fun previousSearchSelected(event: RecentSearchAnalyticsEvent) {
        tracker.logEvent(
            context,
            "af_search",
            hashMapOf<String, Any>("af_search_string" to event.search),
            listener
        )
    }

    /**
     * Sends one af_content_view event per product, each priced per unit in the fixed GBP currency.
     */
    override fun productViewed(event: ProductViewedAnalyticsEvent) {
        event.content.productData.forEach { product ->
            tracker.logEvent(
                context,
                "af_content_view",
                hashMapOf<String, Any>(
                    AFInAppEventParameterName.PRICE to product.unitPrice,
                    AFInAppEventParameterName.CONTENT_ID to product.SKU,
                    AFInAppEventParameterName.CURRENCY to CURRENCY_CODE
                ),
                listener
            )
        }
    }

    /**
     * The account type travels in the generic PARAM_1 slot.
     */
    override fun registration(event: RegisteredAnalyticsEvent) {
        tracker.logEvent(
            context,
            AFInAppEventType.COMPLETE_REGISTRATION,
            hashMapOf<String, Any>(AFInAppEventParameterName.PARAM_1 to event.accountType),
            listener
        )
    }

    /**
     * Uses the same event type and key as searchSuggestionSelected, so typed queries and chosen
     * suggestions can't be told apart in AppsFlyer.
     */
    override fun searchQuery(event: SearchQueryAnalyticsEvent) {
        tracker.logEvent(
            context,
            AFInAppEventType.SEARCH,
            hashMapOf<String, Any>(AFInAppEventParameterName.SEARCH_STRING to event.query),
            listener
        )
    }

    override fun searchSuggestionSelected(event: SearchSuggestionAnalyticsEvent) {
        tracker.logEvent(
            context,
            AFInAppEventType.SEARCH,
            hashMapOf<String, Any>(AFInAppEventParameterName.SEARCH_STRING to event.suggestion),
            listener
        )
    }

    /**
     * These are custom parameter and event names next to the SDK's built-in ones. CURRENCY_CODE is
     * used where the event carries no currency of its own.
     */
    companion object {
        private const val ACCOUNT_TYPE = "af_account_type"
        private const val CURRENCY_CODE = "GBP"
        private const val CUSTOMER_TYPE = "af_customer_type"
        private const val ORDER_ID = "af_order_id"
        private const val PAYMENT_TYPE = "af_payment_type"
        private const val PUSH_OPT_IN = "tvg_push_opt_in"

        private const val LOG_TAG = "AppsFlyer"
    }
}
