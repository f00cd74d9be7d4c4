/*
 * Sends the app's analytics events to Firebase Analytics and times start-up and checkout with
 * Firebase Performance traces. One injected singleton implements many event interfaces. Each
 * override turns its event into a Firebase event name plus a Bundle, usually built with
 * ParametersBuilder, and passes it to a single shared FirebaseAnalytics tracker. Construction sets
 * device user properties. optIn and optOut, which onAppStart also reaches, switch collection on or
 * off and push a consent map built from the consent manager's groups. Checkout timing runs from
 * checkoutInitiated to checkoutComplete, and start-up timing from startStartUpTrace to
 * stopStartUpTrace, so each pair must be called in that order.
 */
package com.garbelio.analytics.sdks

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.garbelio.analytics.data.AddPaymentInfoAnalyticsEvent
import com.garbelio.analytics.data.AddShippingInfoEventAnalyticsEvent
import com.garbelio.analytics.data.AddToWishlistAnalyticsEvent
import com.garbelio.analytics.data.AppStartAnalyticsEvent
import com.garbelio.analytics.data.BasketAnalyticsEvent
import com.garbelio.analytics.data.CarouselAnalyticsEvent
import com.garbelio.analytics.data.CategoryNavigationAnalyticsEvent
import com.garbelio.analytics.data.CheckoutAnalyticsEvent
import com.garbelio.analytics.data.EmptySearchResultAnalyticsEvent
import com.garbelio.analytics.data.GenericAnalyticsEvent
import com.garbelio.analytics.data.LoginAnalyticsEvent
import com.garbelio.analytics.data.SelverelAnalyticsEvent
import com.garbelio.analytics.data.NativeNavigationAnalyticsEvent
import com.garbelio.analytics.data.ProductViewedAnalyticsEvent
import com.garbelio.analytics.data.PushOptInAnalyticsEvent
import com.garbelio.analytics.data.RecentSearchAnalyticsEvent
import com.garbelio.analytics.data.ReferrerAnalyticsEvent
import com.garbelio.analytics.data.RegisteredAnalyticsEvent
import com.garbelio.analytics.data.RemoveFromBasketAnalyticsEvent
import com.garbelio.analytics.data.SearchQueryAnalyticsEvent
import com.garbelio.analytics.data.SearchResultsAnalyticsEvent
import com.garbelio.analytics.data.SearchSuggestionAnalyticsEvent
import com.garbelio.analytics.data.SelectItemAnalyticsEvent
import com.garbelio.analytics.data.SelectSearchItemEvent
import com.garbelio.analytics.data.ShareAnalyticsEvent
import com.garbelio.analytics.data.TransactionAnalyticsEvent
import com.garbelio.analytics.data.VeryServicesAnalyticsEvent
import com.garbelio.analytics.data.ViewBasketAnalyticsEvent
import com.garbelio.analytics.data.WebNavigationAnalyticsEvent
import com.garbelio.analytics.data.consent.ConsentSDK
import com.garbelio.analytics.eventinterfaces.IAnalyticsAddPaymentInfo
import com.garbelio.analytics.eventinterfaces.IAnalyticsAddShippingInfo
import com.garbelio.analytics.eventinterfaces.IAnalyticsAddedToBasket
import com.garbelio.analytics.eventinterfaces.IAnalyticsAppStart
import com.garbelio.analytics.eventinterfaces.IAnalyticsAuthentication
import com.garbelio.analytics.eventinterfaces.IAnalyticsCategoryNavigation
import com.garbelio.analytics.eventinterfaces.IAnalyticsCheckoutComplete
import com.garbelio.analytics.eventinterfaces.IAnalyticsCheckoutInitiated
import com.garbelio.analytics.eventinterfaces.IAnalyticsCriteo
import com.garbelio.analytics.eventinterfaces.IAnalyticsGeneric
import com.garbelio.analytics.eventinterfaces.IAnalyticsNavigation
import com.garbelio.analytics.eventinterfaces.IAnalyticsProductViewed
import com.garbelio.analytics.eventinterfaces.IAnalyticsPush
import com.garbelio.analytics.eventinterfaces.IAnalyticsReferrer
import com.garbelio.analytics.eventinterfaces.IAnalyticsRemoveFromBasket
import com.garbelio.analytics.eventinterfaces.IAnalyticsSearchEvent
import com.garbelio.analytics.eventinterfaces.IAnalyticsSearchQuery
import com.garbelio.analytics.eventinterfaces.IAnalyticsSearchResultEvent
import com.garbelio.analytics.eventinterfaces.IAnalyticsSelectItem
import com.garbelio.analytics.eventinterfaces.IAnalyticsShare
import com.garbelio.analytics.eventinterfaces.IAnalyticsViewBasket
import com.garbelio.analytics.eventinterfaces.IAnalyticsWebNavigation
import com.garbelio.analytics.eventinterfaces.IConsentSDK
import com.garbelio.analytics.eventinterfaces.ISelverelOpenAr
import com.garbelio.analytics.eventinterfaces.IVeryServices
import com.garbelio.analytics.eventinterfaces.IWishlistAnalyticsEvent
import com.garbelio.analytics.utils.getConsentForGroup
import com.garbelio.consent.IConsentController
import com.garbelio.consent.OneTrustConsentManager
import com.garbelio.data.qualifier.AppContext
import com.garbelio.domain.extensions.getValueFromQueryString
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.platform.utils.logging.logDebug
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope matters here: the trace fields and the start-up flag are per instance, so a
 * second instance would time checkout and start-up separately and could start a second start-up
 * trace.
 */
@Singleton
class FirebaseAnalyticsSDK @Inject constructor(
    @AppContext context: Context,
    sessionRepository: SessionRepository,
    var consentManager: OneTrustConsentManager
) :
    IConsentSDK,
    IConsentController,
    IAnalyticsAppStart,
    IAnalyticsReferrer,
    IAnalyticsNavigation,
    IAnalyticsGeneric,
    IAnalyticsAuthentication,
    IAnalyticsAddedToBasket,
    IAnalyticsCheckoutInitiated,
    IAnalyticsCheckoutComplete,
    IAnalyticsSearchQuery,
    IAnalyticsProductViewed,
    IAnalyticsCriteo,
    IAnalyticsShare,
    IAnalyticsPush,
    IAnalyticsWebNavigation,
    ISelverelOpenAr,
    IAnalyticsRemoveFromBasket,
    IAnalyticsViewBasket,
    IAnalyticsSelectItem,
    IAnalyticsAddShippingInfo,
    IAnalyticsAddPaymentInfo,
    IVeryServices,
    IWishlistAnalyticsEvent, IAnalyticsSearchResultEvent, IAnalyticsSearchEvent, IAnalyticsCategoryNavigation {

    /**
     * Keys for custom event names, custom parameters, user properties and trace names. They sit
     * beside Firebase's own Event and Param constants in the same bundles.
     */
    companion object {
        private const val ACTION = "action"
        private const val CATEGORY = "category"
        private const val LABEL = "label"
        private const val PUSH_NOTIFICATION_KEY = "push_notification"
        private const val BASKET_ID_KEY = "basket_id"
        private const val CATALOGUE_ID_KEY = "catalogue_id"
        /**
         * The user property keys is_rooted, os_version and uuid are written once, in init.
         */
        private const val IS_ROOTED = "is_rooted"
        private const val OS_VERSION = "os_version"
        private const val UUID = "uuid"
        private const val UTM_SOURCE = "utm_source"
        private const val UTM_MEDIUM = "utm_medium"
        private const val UTM_CAMPAIGN = "utm_campaign"
        private const val UTM_TERM = "utm_term"
        private const val UTM_CONTENT = "utm_content"
        /**
         * Used as a custom event name, not as a parameter key; see sendSearchResultEmptyEvent.
         */
        private const val NO_SEARCH_RESULTS = "no_search_results"
        private const val CUSTOMER_TYPE = "customer_type"
        private const val PAYMENT_TYPE = "payment_type"
        private const val ACCOUNT_TYPE = "account_type"
        /**
         * The only sign-up method reported; registration sends it whatever the event holds.
         */
        private const val METHOD_EMAIL = "email"
        /**
         * Trace names passed to Firebase Performance. Each trace is identified by its name, so
         * renaming one starts a new series.
         */
        private const val START_UP_TRACE = "START_UP"
        private const val CHECKOUT_TRACE = "CHECKOUT"
    }

    /**
     * Set by startStartUpTrace and stopped by stopStartUpTrace. It stays null if stop runs without
     * a prior start, and the safe call then does nothing.
     */
    private var startUpTrace: Trace? = null
    /**
     * Once true, both start-up trace methods do nothing, so start-up is timed at most once for the
     * life of this instance.
     */
    private var isStartUpTraceFinished: Boolean = false
    /**
     * The one tracker every method logs through. It is created from the injected application
     * context while the instance is being built, before init runs.
     */
    private val tracker = FirebaseAnalytics.getInstance(context)
    /**
     * Replaced on every checkoutInitiated and never cleared, so checkoutComplete stops whichever
     * trace was created last.
     */
    private var checkoutTrace: Trace? = null
    override val consentSDKId: ConsentSDK = ConsentSDK.FirebaseAnalyticsService

    /**
     * Runs once per instance. Because of that, the user properties below keep their values from
     * construction time and are not refreshed later.
     */
    init {
        // Stored as the string "true" or "false", because user properties take strings only.
        tracker.setUserProperty(IS_ROOTED, CommonUtils.isRooted().toString())
        tracker.setUserProperty(OS_VERSION, Build.VERSION.SDK_INT.toString())
        // The session's unique identifier is attached as a user property, separate from the user
        // id that logIn sets.
        tracker.setUserProperty(UUID, sessionRepository.uniqueIdentifier)
    }

    /**
     * Native and web navigation both become the same SCREEN_VIEW event, carrying only the screen
     * name, so Firebase cannot tell them apart.
     */
    override fun logNavigation(event: NativeNavigationAnalyticsEvent) {
        sendNavigation(event.screen)
    }

    override fun logNavigation(event: WebNavigationAnalyticsEvent) {
        sendNavigation(event.screen)
    }

    // Also logs the collected UTM values as a campaign details event.
    private fun firebaseUTMParameters(referrer: String): Bundle {

        // The same bundle is logged twice: once as campaign details inside this method, and once
        // more by logReferrer as APP_OPEN.
        return Bundle()
            .also {
                // Each UTM key is looked up in the referrer. When the lookup gives an empty string
                // the parameter is left out. For example, "utm_source=newsletter&utm_medium=email"
                // yields a bundle with only SOURCE and MEDIUM.
                referrer.getValueFromQueryString(UTM_SOURCE)
                    .takeIf { value -> value.isNotEmpty() }
                    ?.let { value -> it.putString(FirebaseAnalytics.Param.SOURCE, value) }

                referrer.getValueFromQueryString(UTM_CAMPAIGN)
                    .takeIf { value -> value.isNotEmpty() }
                    ?.let { value -> it.putString(FirebaseAnalytics.Param.CAMPAIGN, value) }

                referrer.getValueFromQueryString(UTM_MEDIUM)
                    .takeIf { value -> value.isNotEmpty() }
                    ?.let { value -> it.putString(FirebaseAnalytics.Param.MEDIUM, value) }

                referrer.getValueFromQueryString(UTM_TERM)
                    .takeIf { value -> value.isNotEmpty() }
                    ?.let { value -> it.putString(FirebaseAnalytics.Param.TERM, value) }

                referrer.getValueFromQueryString(UTM_CONTENT)
                    .takeIf { value -> value.isNotEmpty() }
                    ?.let { value -> it.putString(FirebaseAnalytics.Param.CONTENT, value) }
            }
            .also {
                // Logged inside also, so the event fires before the bundle is returned to the
                // caller.
                tracker.logEvent(FirebaseAnalytics.Event.CAMPAIGN_DETAILS, it)
            }
    }

    /**
     * The map is rebuilt from the consent manager on every call, so it always reflects the choices
     * stored at the moment of the call.
     */
    private fun getConsentSettings(): Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> {
        // Three consent types follow the TARGETING group: ad storage, ad user data and ad
        // personalisation. Analytics storage follows PERFORMANCE. Each entry queries the group on
        // its own, so with targeting granted and performance denied, analytics storage is DENIED
        // and the other three are GRANTED.
        return mapOf(
            FirebaseAnalytics.ConsentType.AD_STORAGE to if (getConsentForGroup(
                    consentManager, OneTrustConsentManager.ConsentGroupId.TARGETING
                )
            ) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED,
            FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to if (getConsentForGroup(
                    consentManager, OneTrustConsentManager.ConsentGroupId.PERFORMANCE
                )
            ) {
                // Granted only when the PERFORMANCE group reports consent; otherwise analytics
                // storage is DENIED.
                FirebaseAnalytics.ConsentStatus.GRANTED
            } else FirebaseAnalytics.ConsentStatus.DENIED,
            FirebaseAnalytics.ConsentType.AD_USER_DATA to if (getConsentForGroup(
                    consentManager, OneTrustConsentManager.ConsentGroupId.TARGETING
                )
            ) {
                FirebaseAnalytics.ConsentStatus.GRANTED
            } else FirebaseAnalytics.ConsentStatus.DENIED,
            FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to if (getConsentForGroup(
                    consentManager, OneTrustConsentManager.ConsentGroupId.TARGETING
                )
            ) {
                FirebaseAnalytics.ConsentStatus.GRANTED
            } else FirebaseAnalytics.ConsentStatus.DENIED
        )
    }

    /**
     * Both navigation overloads and logCategoryNavigation end up here, so a change to this method
     * changes every screen view.
     */
    private fun sendNavigation(screen: String) {
        tracker.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to screen))
    }

    /**
     * Reached only through optIn and optOut, so consent is sent to Firebase each time collection
     * is switched.
     */
    private fun updateGoogleConsentMode() {
        tracker.setConsent(getConsentSettings())
    }

    /**
     * Builds ADD_PAYMENT_INFO from the event's currency, coupon and an ITEMS array with one bundle
     * per item. No VALUE parameter is sent.
     */
    override fun addPaymentInfo(event: AddPaymentInfoAnalyticsEvent) {
        with(event) {
            tracker.logEvent(FirebaseAnalytics.Event.ADD_PAYMENT_INFO, with(ParametersBuilder()) {
                param(FirebaseAnalytics.Param.CURRENCY, content.currency)
                param(FirebaseAnalytics.Param.COUPON, content.coupon)
                // The same nine-field item mapping appears in addShippingInfo and viewBasket, so a
                // change to one item layout probably belongs in all three.
                param(
                    FirebaseAnalytics.Param.ITEMS,
                    content.items.map { webItem ->
                        with(Bundle()) {
                            putString(FirebaseAnalytics.Param.ITEM_ID, webItem.catalogueID)
                            putString(FirebaseAnalytics.Param.ITEM_NAME, webItem.itemName)
                            putString(FirebaseAnalytics.Param.CURRENCY, webItem.currency)
                            putDouble(FirebaseAnalytics.Param.DISCOUNT, webItem.discount)
                            putString(FirebaseAnalytics.Param.ITEM_BRAND, webItem.itemBrand)
                            putString(FirebaseAnalytics.Param.ITEM_CATEGORY, webItem.itemCategory)
                            putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, webItem.itemCategory2)
                            // Price is put as a string here, unlike the double prices in
                            // addedToBasket and checkoutInitiated.
                            putString(FirebaseAnalytics.Param.PRICE, webItem.price)
                            putLong(FirebaseAnalytics.Param.QUANTITY, webItem.quantity)
                            // with returns its last expression, so this hands the filled Bundle
                            // back to map as the item.
                            this
                        }
                    }.toTypedArray()
                )
                // ParametersBuilder collects params into this bundle, and returning it makes it
                // the logEvent argument.
                bundle
            })
        }
    }

    /**
     * Identical to addPaymentInfo except for the event name ADD_SHIPPING_INFO.
     */
    override fun addShippingInfo(event: AddShippingInfoEventAnalyticsEvent) {
        with(event) {
            tracker.logEvent(FirebaseAnalytics.Event.ADD_SHIPPING_INFO, with(ParametersBuilder()) {
                param(FirebaseAnalytics.Param.CURRENCY, content.currency)
                param(FirebaseAnalytics.Param.COUPON, content.coupon)
                param(
                    FirebaseAnalytics.Param.ITEMS,
                    content.items.map { webItem ->
                        with(Bundle()) {
                            putString(FirebaseAnalytics.Param.ITEM_ID, webItem.catalogueID)
                            putString(FirebaseAnalytics.Param.ITEM_NAME, webItem.itemName)
                            putString(FirebaseAnalytics.Param.CURRENCY, webItem.currency)
                            putDouble(FirebaseAnalytics.Param.DISCOUNT, webItem.discount)
                            putString(FirebaseAnalytics.Param.ITEM_BRAND, webItem.itemBrand)
                            putString(FirebaseAnalytics.Param.ITEM_CATEGORY, webItem.itemCategory)
                            putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, webItem.itemCategory2)
                            putString(FirebaseAnalytics.Param.PRICE, webItem.price)
                            putLong(FirebaseAnalytics.Param.QUANTITY, webItem.quantity)
                            this
                        }
                    }.toTypedArray()
                )
                bundle
            })
        }
    }

    /**
     * Builds one item bundle per product and logs ADD_TO_CART with the computed total as VALUE.
     */
    override fun addedToBasket(event: BasketAnalyticsEvent) {
        with(event) {
            val contentEvent = content
            val items = arrayListOf<Bundle>()
            // Summed from the products rather than taken from the event. For example, two at 19.99
            // plus one at 5.0 gives 44.98.
            var totalPrice = 0.0
            // If productData is null, no items are built. The event is still logged, as long as
            // content is not null, with VALUE 0.0 and an empty ITEMS array.
            contentEvent?.productData?.forEach { productAdded ->
                val item = Bundle().apply {
                    putString(FirebaseAnalytics.Param.ITEM_ID, productAdded.catalogueID)
                    putString(FirebaseAnalytics.Param.ITEM_NAME, productAdded.itemName)
                    putDouble(FirebaseAnalytics.Param.PRICE, productAdded.unitPrice)
                    putInt(FirebaseAnalytics.Param.QUANTITY, productAdded.quantity)
                    // The catalogue id goes under both ITEM_ID and the custom catalogue_id key.
                    putString(CATALOGUE_ID_KEY, productAdded.catalogueID)
                }
                totalPrice += (productAdded.unitPrice * productAdded.quantity)
                items.add(item)
            }
            // A null content sends nothing at all. The loop above was skipped as well.
            if (contentEvent != null) {
                tracker.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, with(ParametersBuilder()) {
                    param(FirebaseAnalytics.Param.CURRENCY, contentEvent.currencyCode)
                    param(FirebaseAnalytics.Param.VALUE, totalPrice)
                    param(FirebaseAnalytics.Param.ITEMS, items.toTypedArray())
                    bundle
                })
            }
        }
    }

    /**
     * Always reports one item with quantity 1, currency EUR and VALUE equal to that item's unit
     * price.
     */
    override fun addedToWishlist(event: AddToWishlistAnalyticsEvent) {
        val items = arrayListOf<Bundle>()
        with(event) {
            Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
                putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
                // Price is stored as a float in the item but sent as a double for VALUE.
                putFloat(FirebaseAnalytics.Param.PRICE, unitPrice)
                putInt(FirebaseAnalytics.Param.QUANTITY, 1)
                putString(CATALOGUE_ID_KEY, itemId)
            }.also { items.add(it) }
            tracker.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, with(ParametersBuilder()) {
                param(FirebaseAnalytics.Param.CURRENCY, "EUR")
                param(FirebaseAnalytics.Param.VALUE, unitPrice.toDouble())
                param(FirebaseAnalytics.Param.ITEMS, items.toTypedArray())
                bundle
            })
        }
    }

    /**
     * Stops the checkout timing first, then logs PURCHASE built from the transaction.
     */
    override fun checkoutComplete(event: TransactionAnalyticsEvent) {
        with(event.transaction) {
            // If checkoutInitiated was never called the field is null and no trace is stopped. The
            // event is still logged.
            checkoutTrace?.stop()
            val parsedItems = arrayListOf<Bundle>()
            // Each item bundle is added to parsedItems inside also. These item bundles carry no
            // quantity.
            items.map { transactionItem ->
                Bundle().apply {
                    putString(FirebaseAnalytics.Param.ITEM_ID, transactionItem.product.id)
                    putString(FirebaseAnalytics.Param.ITEM_NAME, transactionItem.product.name)
                    putFloat(FirebaseAnalytics.Param.PRICE, transactionItem.product.price)
                    putString(FirebaseAnalytics.Param.ITEM_CATEGORY, transactionItem.product.category)
                    putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, transactionItem.product.subcategory)
                }.also { parsedItems.add(it) }
            }
            tracker.logEvent(FirebaseAnalytics.Event.PURCHASE, with(ParametersBuilder()) {
                param(FirebaseAnalytics.Param.CURRENCY, currency)
                // VALUE comes from the transaction's subtotal, converted to double.
                param(FirebaseAnalytics.Param.VALUE, subtotal.toDouble())
                param(FirebaseAnalytics.Param.COUPON, voucher)
                param(FirebaseAnalytics.Param.TRANSACTION_ID, event.transaction.orderID)
                param(FirebaseAnalytics.Param.ITEMS, parsedItems.toTypedArray())
                // Custom parameters, under keys of this class, for account type, customer status
                // and payment type.
                param(ACCOUNT_TYPE, accountType)
                param(CUSTOMER_TYPE, customerStatus)
                param(PAYMENT_TYPE, paymentType)
                bundle
            })
        }
    }

    /**
     * Creates and starts a fresh CHECKOUT trace before the event is built. The earlier reference
     * is dropped, and only this newest trace can later be stopped.
     */
    override fun checkoutInitiated(event: CheckoutAnalyticsEvent) {
        checkoutTrace = FirebasePerformance.getInstance().newTrace(CHECKOUT_TRACE)
        checkoutTrace?.start()
        with(event) {
            val parsedItems = arrayListOf<Bundle>()
            // Items include price, quantity and two category levels. VALUE is taken as given by
            // the transaction, not summed here.
            transaction.productData.map { productCheckoutEvent ->
                Bundle().apply {
                    putString(FirebaseAnalytics.Param.ITEM_ID, productCheckoutEvent.catalogueID)
                    putString(FirebaseAnalytics.Param.ITEM_NAME, productCheckoutEvent.itemName)
                    putDouble(FirebaseAnalytics.Param.PRICE, productCheckoutEvent.unitPrice)
                    putInt(FirebaseAnalytics.Param.QUANTITY, productCheckoutEvent.quantity)
                    putString(FirebaseAnalytics.Param.ITEM_CATEGORY, productCheckoutEvent.itemCategory)
                    putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, productCheckoutEvent.itemCategory2)
                }.also { parsedItems.add(it) }
            }
            tracker.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, with(ParametersBuilder()) {
                param(FirebaseAnalytics.Param.CURRENCY, event.transaction.currencyCode)
                param(FirebaseAnalytics.Param.VALUE, event.transaction.value)
                param(ACCOUNT_TYPE, transaction.accountType)
                param(CUSTOMER_TYPE, transaction.customerType)
                param(PAYMENT_TYPE, transaction.paymentType)
                param(FirebaseAnalytics.Param.ITEMS, parsedItems.toTypedArray())
                bundle
            })
        }
    }

    /**
     * Rewraps the event as native navigation. Only its screen reaches Firebase, since
     * sendNavigation ignores category and custom variables.
     */
    override fun logCategoryNavigation(event: CategoryNavigationAnalyticsEvent) {
        logNavigation(NativeNavigationAnalyticsEvent(event.screen, event.category, event.customVariables))
    }

    /**
     * The event name is normalised from the action. For example, "Add To Bag" becomes
     * "add_to_bag". Locale.ROOT keeps the lowercasing the same on every device locale.
     */
    override fun logEvent(event: GenericAnalyticsEvent) {
        val eventAction = event.action.lowercase(Locale.ROOT).replace(" ", "_", false)
        // With no prepared bundle, sends category, action and label. The action keeps its original
        // casing and spaces.
        if (event.bundle.isEmpty()) {
            tracker.logEvent(eventAction, bundleOf(CATEGORY to event.category, ACTION to event.action, LABEL to event.label))
        } else {
            // A non-empty bundle replaces the category, action and label entirely; none of the
            // three is added.
            tracker.logEvent(eventAction, event.bundle)
        }
    }

    /**
     * Sets the user id before logging LOGIN, so the id is already in place when the login event is
     * recorded.
     */
    override fun logIn(event: LoginAnalyticsEvent) {
        tracker.setUserId(event.id)
        tracker.logEvent(FirebaseAnalytics.Event.LOGIN, bundleOf(FirebaseAnalytics.Param.METHOD to event.method))
    }

    /**
     * Besides APP_OPEN, firebaseUTMParameters has already logged CAMPAIGN_DETAILS with the same
     * parameters.
     */
    override fun logReferrer(event: ReferrerAnalyticsEvent) {
        tracker.logEvent(FirebaseAnalytics.Event.APP_OPEN, firebaseUTMParameters(event.referrer))
    }

    /**
     * The action is used as the event name unchanged, with no lowercasing or space replacement as
     * in logEvent.
     */
    override fun logVeryServices(event: VeryServicesAnalyticsEvent) {
        tracker.logEvent(event.action, with(ParametersBuilder()) {
            param(FirebaseAnalytics.Param.CONTENT_TYPE, event.category)
            param(FirebaseAnalytics.Param.CONTENT, event.label)
            bundle
        })
    }

    /**
     * Same mapping as logVeryServices: category goes to CONTENT_TYPE and label goes to CONTENT.
     */
    override fun selverelOpenAr(event: SelverelAnalyticsEvent) {
        tracker.logEvent(event.action, with(ParametersBuilder()) {
            param(FirebaseAnalytics.Param.CONTENT_TYPE, event.category)
            param(FirebaseAnalytics.Param.CONTENT, event.label)
            bundle
        })
    }

    /**
     * Every app start turns collection on and resends consent mode, whatever the event holds.
     */
    override fun onAppStart(event: AppStartAnalyticsEvent) {
        optIn()
    }

    /**
     * Turns collection on, then sends the consent map. The map still denies any type whose consent
     * group was not granted.
     */
    override fun optIn() {
        tracker.setAnalyticsCollectionEnabled(true)
        updateGoogleConsentMode()
    }

    /**
     * Turns collection off but still sends the current consent map.
     */
    override fun optOut() {
        tracker.setAnalyticsCollectionEnabled(false)
        updateGoogleConsentMode()
    }

    /**
     * This method, searchQuery and searchSuggestionSelected all log SEARCH with only a search
     * term, so the three sources look the same in Firebase.
     */
    override fun previousSearchSelected(event: RecentSearchAnalyticsEvent) {
        tracker.logEvent(FirebaseAnalytics.Event.SEARCH, with(ParametersBuilder()) {
            param(FirebaseAnalytics.Param.SEARCH_TERM, event.search)
            bundle
        })
    }

    /**
     * Logs one VIEW_ITEM per product instead of one event for the list. For example, three
     * products produce three events.
     */
    override fun productViewed(event: ProductViewedAnalyticsEvent) {
        with(event) {
            content.productData.forEach { product ->
                arrayOf(Bundle().apply {
                    putString(FirebaseAnalytics.Param.ITEM_ID, product.catalogueID)
                    putString(FirebaseAnalytics.Param.ITEM_NAME, product.itemName)
                    putDouble(FirebaseAnalytics.Param.PRICE, product.unitPrice)
                }).also {
                    (tracker.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, with(ParametersBuilder()) {
                        param(FirebaseAnalytics.Param.CURRENCY, content.currencyCode)
                        // VALUE is this product's unit price, matching the single item in the
                        // array.
                        param(FirebaseAnalytics.Param.VALUE, product.unitPrice)
                        param(FirebaseAnalytics.Param.ITEMS, it)
                        bundle
                    }))
                }
            }
        }
    }

    /**
     * Kept as a user property, not an event, so the stored value is the one from the most recent
     * call.
     */
    override fun pushOptInEvent(event: PushOptInAnalyticsEvent) {
        tracker.setUserProperty(PUSH_NOTIFICATION_KEY, event.optIn.toString())
    }

    /**
     * Sends SIGN_UP with the method fixed to email and the event's account type.
     */
    override fun registration(event: RegisteredAnalyticsEvent) {
        tracker.logEvent(
            FirebaseAnalytics.Event.SIGN_UP,
            with(ParametersBuilder()) {
                param(FirebaseAnalytics.Param.METHOD, METHOD_EMAIL)
                param(ACCOUNT_TYPE, event.accountType)
                bundle
            })
    }

    /**
     * Reports exactly one removed item. VALUE comes from the event's value field rather than being
     * computed from price and quantity.
     */
    override fun removeFromBasket(event: RemoveFromBasketAnalyticsEvent) {
        val removedItems = arrayOf(Bundle().apply {
            with(event.content) {
                putString(FirebaseAnalytics.Param.ITEM_ID, catalogueID)
                putDouble(FirebaseAnalytics.Param.DISCOUNT, discount)
                putString(FirebaseAnalytics.Param.ITEM_BRAND, itemBrand)
                putString(FirebaseAnalytics.Param.ITEM_CATEGORY, itemCategory)
                putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, itemCategory2)
                putString(FirebaseAnalytics.Param.PRICE, price)
                putLong(FirebaseAnalytics.Param.QUANTITY, quantity)
                putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
            }
        })
        with(event.content) {
            tracker.logEvent(
                FirebaseAnalytics.Event.REMOVE_FROM_CART,
                with(ParametersBuilder()) {
                    // Custom basket_id parameter, alongside the standard currency and value.
                    param(BASKET_ID_KEY, basketId)
                    param(FirebaseAnalytics.Param.CURRENCY, currency)
                    param(FirebaseAnalytics.Param.VALUE, value)
                    param(FirebaseAnalytics.Param.ITEMS, removedItems)
                    bundle
                })
        }
    }

    override fun searchQuery(event: SearchQueryAnalyticsEvent) {
        tracker.logEvent(
            FirebaseAnalytics.Event.SEARCH, with(ParametersBuilder()) {
                param(FirebaseAnalytics.Param.SEARCH_TERM, event.query)
                bundle
            })
    }

    override fun searchSuggestionSelected(event: SearchSuggestionAnalyticsEvent) {
        tracker.logEvent(
            FirebaseAnalytics.Event.SEARCH, with(ParametersBuilder()) {
                param(FirebaseAnalytics.Param.SEARCH_TERM, event.suggestion)
                bundle
            })
    }

    /**
     * Item bundles carry currency, discount, brand, categories and a string price, but no
     * quantity. The top-level parameters are currency and items only.
     */
    override fun selectItem(event: SelectItemAnalyticsEvent) {
        with(event) {
            val parsedItems = arrayListOf<Bundle>()
            content.items.map { selectItemEvent ->
                Bundle().apply {
                    putString(FirebaseAnalytics.Param.ITEM_ID, selectItemEvent.catalogueID)
                    putString(FirebaseAnalytics.Param.ITEM_NAME, selectItemEvent.itemName)
                    putString(FirebaseAnalytics.Param.CURRENCY, selectItemEvent.currency)
                    putDouble(FirebaseAnalytics.Param.DISCOUNT, selectItemEvent.discount)
                    putString(FirebaseAnalytics.Param.ITEM_BRAND, selectItemEvent.itemBrand)
                    putString(FirebaseAnalytics.Param.ITEM_CATEGORY, selectItemEvent.itemCategory)
                    putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, selectItemEvent.itemCategory2)
                    putString(FirebaseAnalytics.Param.PRICE, selectItemEvent.price)
                }.also { parsedItems.add(it) }
            }
            tracker.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, with(ParametersBuilder()) {
                param(FirebaseAnalytics.Param.CURRENCY, content.currency)
                param(FirebaseAnalytics.Param.ITEMS, parsedItems.toTypedArray())
                bundle
            })
        }
    }

    /**
     * Passes the payload's own event name and bundle through unchanged, after writing a debug line
     * that includes the payload.
     */
    override fun sendCriteoEvent(event: CarouselAnalyticsEvent) {
        event.payload.run {
            logDebug("CRITEO_EVENTS", "Category = Criteo && Payload = $this")
            // Inside run, this.event is the payload's event name. The plain name event would refer
            // to the method parameter.
            tracker.logEvent(this.event, bundle)
        }
    }

    /**
     * Logs the custom no_search_results event with the term that found nothing.
     */
    override fun sendSearchResultEmptyEvent(event: EmptySearchResultAnalyticsEvent) {
        tracker.logEvent(NO_SEARCH_RESULTS, with(ParametersBuilder()) {
            param(FirebaseAnalytics.Param.SEARCH_TERM, event.searchTerm)
            bundle
        })
    }

    /**
     * Sends only the search term from the result. Nothing else in searchResult is forwarded.
     */
    override fun sendSearchResultEvent(event: SearchResultsAnalyticsEvent) {
        tracker.logEvent(FirebaseAnalytics.Event.VIEW_SEARCH_RESULTS, with(ParametersBuilder()) {
            param(FirebaseAnalytics.Param.SEARCH_TERM, event.searchResult.searchTerm)
            bundle
        })
    }

    /**
     * Item fields go at the top level of SELECT_ITEM, not into an ITEMS array as in selectItem.
     */
    override fun sendSelectSearchItemEvent(event: SelectSearchItemEvent) {
        with(event.searchProduct) {
            tracker.logEvent(
                FirebaseAnalytics.Event.SELECT_ITEM,
                Bundle().apply {
                    putString(FirebaseAnalytics.Param.CURRENCY, currency)
                    // The product group id is sent as the item id, while the product's own id goes
                    // under ITEM_VARIANT.
                    putString(FirebaseAnalytics.Param.ITEM_ID, productGroupId.toString())
                    // Quantity and price are converted to strings, as every value in this bundle
                    // is put with putString.
                    putString(FirebaseAnalytics.Param.QUANTITY, quantity.toString())
                    putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
                    putString(FirebaseAnalytics.Param.ITEM_CATEGORY, itemCategory)
                    putString(FirebaseAnalytics.Param.ITEM_VARIANT, id)
                    putString(FirebaseAnalytics.Param.PRICE, price.toString())
                }
            )
        }
    }

    /**
     * Sends the event's categoryFB and labelFB as content type and content.
     */
    override fun sendShareSheetEvent(event: ShareAnalyticsEvent) {
        tracker.logEvent(FirebaseAnalytics.Event.SHARE, with(ParametersBuilder()) {
            param(FirebaseAnalytics.Param.CONTENT_TYPE, event.categoryFB)
            param(FirebaseAnalytics.Param.CONTENT, event.labelFB)
            bundle
        })
    }

    /**
     * FirebasePerformance.startTrace creates and starts the trace in one call. A second call
     * before stopStartUpTrace replaces the reference, and the earlier trace is then never stopped.
     */
    fun startStartUpTrace() {
        if (!isStartUpTraceFinished) {
            startUpTrace = FirebasePerformance.startTrace(START_UP_TRACE)
        }
    }

    /**
     * Sets the finished flag even when no trace was started, which turns off any later
     * startStartUpTrace.
     */
    fun stopStartUpTrace() {
        if (!isStartUpTraceFinished) {
            startUpTrace?.stop()
            isStartUpTraceFinished = true
        }
    }

    /**
     * Logs VIEW_CART with the content's currency and value and the same item mapping as the
     * payment and shipping events.
     */
    override fun viewBasket(event: ViewBasketAnalyticsEvent) {
        with(event) {
            content.apply {
                tracker.logEvent(FirebaseAnalytics.Event.VIEW_CART, with(ParametersBuilder()) {
                    param(FirebaseAnalytics.Param.CURRENCY, currency)
                    param(FirebaseAnalytics.Param.VALUE, value)
                    param(
                        FirebaseAnalytics.Param.ITEMS,
                        items.map { viewBasketWebItem ->
                            with(Bundle()) {
                                putString(FirebaseAnalytics.Param.ITEM_ID, viewBasketWebItem.catalogueID)
                                putString(FirebaseAnalytics.Param.ITEM_NAME, viewBasketWebItem.itemName)
                                putString(FirebaseAnalytics.Param.CURRENCY, viewBasketWebItem.currency)
                                putDouble(FirebaseAnalytics.Param.DISCOUNT, viewBasketWebItem.discount)
                                putString(FirebaseAnalytics.Param.ITEM_BRAND, viewBasketWebItem.itemBrand)
                                putString(FirebaseAnalytics.Param.ITEM_CATEGORY, viewBasketWebItem.itemCategory)
                                putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, viewBasketWebItem.itemCategory2)
                                putString(FirebaseAnalytics.Param.PRICE, viewBasketWebItem.price)
                                putLong(FirebaseAnalytics.Param.QUANTITY, viewBasketWebItem.quantity)
                                this
                            }
                        }.toTypedArray()
                    )
                    bundle
                })
            }
        }
    }
}
