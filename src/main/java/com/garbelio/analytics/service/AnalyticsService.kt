/*
 * Fans analytics events out to a fixed list of seven tracking SDKs and keeps each SDK's opt-in
 * state in step with the consent manager. An event enters through sendAnalyticsEvent, which first
 * hands it to the base service and then picks a private sender by the event's runtime type. That
 * sender walks analyticsServices in list order and calls the matching interface method only on
 * SDKs that both implement it and pass canSendEvent. Construction wires two consent hooks: a
 * listener that unpauses Airship in-app automation and emits a consent event, and per-SDK
 * observers that opt each consent-controlled SDK in or out. A few public methods call the Celebrus
 * or Firebase SDK directly, outside the consent gate.
 */
package com.garbelio.analytics.service

import android.webkit.WebView

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.garbelio.analytics.apis.AwinAnalyticsAPI
import com.garbelio.analytics.data.AddPaymentInfoAnalyticsEvent
import com.garbelio.analytics.data.AddShippingInfoEventAnalyticsEvent
import com.garbelio.analytics.data.AddToWishlistAnalyticsEvent
import com.garbelio.analytics.data.AnalyticsEvent
import com.garbelio.analytics.data.AppStartAnalyticsEvent
import com.garbelio.analytics.data.AppStopAnalyticsEvent
import com.garbelio.analytics.data.BasketAnalyticsEvent
import com.garbelio.analytics.data.BrandSuggestionAnalyticsEvent
import com.garbelio.analytics.data.CarouselAnalyticsEvent
import com.garbelio.analytics.data.CategoryNavigationAnalyticsEvent
import com.garbelio.analytics.data.CategoryViewedAnalyticsEvent
import com.garbelio.analytics.data.CheckoutAnalyticsEvent
import com.garbelio.analytics.data.DepartmentViewedAnalyticsEvent
import com.garbelio.analytics.data.EmptySearchResultAnalyticsEvent
import com.garbelio.analytics.data.ExperimentationAnalyticsEvent
import com.garbelio.analytics.data.GenericAnalyticsEvent
import com.garbelio.analytics.data.JsonAnalyticsEvent
import com.garbelio.analytics.data.LoginAnalyticsEvent
import com.garbelio.analytics.data.SelverelAnalyticsEvent
import com.garbelio.analytics.data.NativeNavigationAnalyticsEvent
import com.garbelio.analytics.data.ProductSuggestionAnalyticsEvent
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
import com.garbelio.analytics.data.consent.getConsentEvent
import com.garbelio.analytics.eventinterfaces.IAnalyticsAddPaymentInfo
import com.garbelio.analytics.eventinterfaces.IAnalyticsAddShippingInfo
import com.garbelio.analytics.eventinterfaces.IAnalyticsAddedToBasket
import com.garbelio.analytics.eventinterfaces.IAnalyticsAppStart
import com.garbelio.analytics.eventinterfaces.IAnalyticsAppStop
import com.garbelio.analytics.eventinterfaces.IAnalyticsAuthentication
import com.garbelio.analytics.eventinterfaces.IAnalyticsAutoSuggest
import com.garbelio.analytics.eventinterfaces.IAnalyticsCategoryNavigation
import com.garbelio.analytics.eventinterfaces.IAnalyticsCheckoutComplete
import com.garbelio.analytics.eventinterfaces.IAnalyticsCheckoutInitiated
import com.garbelio.analytics.eventinterfaces.IAnalyticsCriteo
import com.garbelio.analytics.eventinterfaces.IAnalyticsDepartmentAndCategories
import com.garbelio.analytics.eventinterfaces.IAnalyticsExperimentation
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
import com.garbelio.analytics.eventinterfaces.IJsonEvent
import com.garbelio.analytics.eventinterfaces.ISelverelOpenAr
import com.garbelio.analytics.eventinterfaces.IVeryServices
import com.garbelio.analytics.eventinterfaces.IWishlistAnalyticsEvent
import com.garbelio.analytics.sdks.AirshipSdk
import com.garbelio.analytics.sdks.AppsFlyerAnalyticsSDK
import com.garbelio.analytics.sdks.CelebrusAnalyticsSDK
import com.garbelio.analytics.sdks.SolraRenAnalyticsSDK
import com.garbelio.analytics.sdks.FacebookAnalyticsSDK
import com.garbelio.analytics.sdks.FirebaseAnalyticsSDK
import com.garbelio.consent.ConsentStatus
import com.garbelio.consent.IConsentController
import com.garbelio.consent.IConsentManager
import com.urbanairship.automation.InAppAutomation

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Single shared instance, so the consent listener and observers registered in init are set up once
 * for the whole app rather than once per injection site.
 */
@Singleton
class AnalyticsService @Inject constructor(
    awinAnalyticsAPI: AwinAnalyticsAPI,
    appsFlyerAnalyticsSDK: AppsFlyerAnalyticsSDK,
    private val celebrusAnalyticsSDK: CelebrusAnalyticsSDK,
    solraRenAnalyticsSDK: SolraRenAnalyticsSDK,
    facebookAnalyticsSDK: FacebookAnalyticsSDK,
    private val firebaseAnalyticsSDK: FirebaseAnalyticsSDK,
    private val consentMonitor: IConsentManager

) : BaseAnalyticsService() {

    /**
     * Order here is dispatch order: every sender iterates this list front to back, so an event
     * reaches Awin first and Airship last. Airship is built here rather than injected. Only
     * entries that implement a given event interface ever receive that event, and only entries
     * implementing IConsentController get consent observers.
     */
    override val analyticsServices: List<IConsentSDK> = listOf(
        awinAnalyticsAPI, appsFlyerAnalyticsSDK, celebrusAnalyticsSDK,
        solraRenAnalyticsSDK, facebookAnalyticsSDK,
        firebaseAnalyticsSDK,
        AirshipSdk()
    )

    /**
     * Runs after analyticsServices is assigned, because Kotlin runs property initializers and init
     * blocks in declaration order. Moving this block above the property would make
     * setUpConsentObservers iterate an unassigned list.
     */
    init {
        setUpConsentEventCallback()
        setUpConsentObservers()
    }

    /**
     * An SDK may receive an event if the consent manager allows its consent id, or if the SDK's
     * overrideOnetrust accepts the event's referrer. Only ReferrerAnalyticsEvent supplies a
     * referrer; every other event type passes an empty string, so the override result for those is
     * whatever overrideOnetrust returns for it. Example: with consent denied for an SDK and a
     * referrer event carrying "r", the event is sent only if overrideOnetrust("r") is true.
     */
    private fun canSendEvent(item: IConsentSDK, event: AnalyticsEvent): Boolean {
        return consentMonitor.isAllowed(item.consentSDKId.id) || item.overrideOnetrust(
            ((event as? ReferrerAnalyticsEvent)?.referrer ?: "")
        )
    }

    /**
     * Each sender below follows the same pattern: one pass over the seven SDKs, a consent check,
     * then a type check that also smart-casts the SDK so the interface method can be called. An
     * SDK that fails either check is skipped silently.
     */
    private fun sendAddPaymentInfoEvent(event: AddPaymentInfoAnalyticsEvent) {
        analyticsServices
            .forEach { if (canSendEvent(it, event) && it is IAnalyticsAddPaymentInfo) it.addPaymentInfo(event) }
    }

    private fun sendAddShippingInfoEvent(event: AddShippingInfoEventAnalyticsEvent) {
        analyticsServices
            .forEach { if (canSendEvent(it, event) && it is IAnalyticsAddShippingInfo) it.addShippingInfo(event) }
    }

    /**
     * Example: for a basket event, each of the seven SDKs is tested, and only those that implement
     * IAnalyticsAddedToBasket and pass canSendEvent get addedToBasket, in list order.
     */
    private fun sendAddedToBasketEvent(event: BasketAnalyticsEvent) {
        analyticsServices
            .forEach { if (canSendEvent(it, event) && it is IAnalyticsAddedToBasket) it.addedToBasket(event) }

    }

    /**
     * The type check comes first here, so canSendEvent and the consent lookup run only for SDKs
     * that implement IAnalyticsAppStart. The result matches checking consent first, but consent is
     * queried for fewer SDKs.
     */
    private fun sendAppStartEvent(event: AppStartAnalyticsEvent) {
        analyticsServices.forEach {
            if (it is IAnalyticsAppStart && canSendEvent(it, event)) (it.onAppStart(event))
        }
    }

    /**
     * Same type-first order as the app start sender, so consent is checked only for
     * IAnalyticsAppStop implementers.
     */
    private fun sendAppStopEvent(event: AppStopAnalyticsEvent) {
        analyticsServices.forEach {
            if (it is IAnalyticsAppStop && canSendEvent(it, event)) {
                it.onAppStop(event)
            }
        }
    }

    /**
     * Carousel events are delivered through the IAnalyticsCriteo interface's sendCriteoEvent
     * rather than a carousel-named method.
     */
    private fun sendCarouselEvent(event: CarouselAnalyticsEvent) {
        analyticsServices
            .forEach { if (canSendEvent(it, event) && it is IAnalyticsCriteo) it.sendCriteoEvent(event) }
    }

    private fun sendCategoryNavigationEvent(event: CategoryNavigationAnalyticsEvent) {
        analyticsServices
            .forEach { if (canSendEvent(it, event) && it is IAnalyticsCategoryNavigation) it.logCategoryNavigation(event) }
    }

    /**
     * Category-viewed and department-viewed events share the IAnalyticsDepartmentAndCategories
     * interface, so one SDK implementing it receives both kinds through different methods.
     */
    private fun sendCategoryViewedEvent(event: CategoryViewedAnalyticsEvent) {
        analyticsServices
            .forEach { if (canSendEvent(it, event) && it is IAnalyticsDepartmentAndCategories) it.categoriesViewed(event) }
    }

    private fun sendCheckoutCompleteEvent(event: TransactionAnalyticsEvent) {
        analyticsServices
            .forEach { if (canSendEvent(it, event) && it is IAnalyticsCheckoutComplete) it.checkoutComplete(event) }
    }

    private fun sendCheckoutInitiatedEvent(event: CheckoutAnalyticsEvent) {
        analyticsServices
            .forEach { if (canSendEvent(it, event) && it is IAnalyticsCheckoutInitiated) it.checkoutInitiated(event) }
    }

    private fun sendDepartmentViewedEvent(event: DepartmentViewedAnalyticsEvent) {
        analyticsServices
            .forEach { if (canSendEvent(it, event) && it is IAnalyticsDepartmentAndCategories) it.departmentViewed(event) }
    }

    /**
     * Empty-result searches and search-item selections both go to IAnalyticsSearchEvent
     * implementers, via separate methods.
     */
    private fun sendEmptySearchResultEvent(event: EmptySearchResultAnalyticsEvent) {
        analyticsServices
            .forEach { if (canSendEvent(it, event) && it is IAnalyticsSearchEvent) it.sendSearchResultEmptyEvent(event) }
    }

    private fun sendExperimentationEvent(event: ExperimentationAnalyticsEvent) {
        analyticsServices
            .forEach { if (canSendEvent(it, event) && it is IAnalyticsExperimentation) it.experimentationItems(event) }
    }

    private fun sendGenericEvent(event: GenericAnalyticsEvent) {
        analyticsServices
            .forEach { if (canSendEvent(it, event) && it is IAnalyticsGeneric) it.logEvent(event) }
    }

    private fun sendJsonEvent(event: JsonAnalyticsEvent) {
        analyticsServices
            .forEach { if (canSendEvent(it, event) && it is IJsonEvent) it.sendJsonEvent(event) }
    }

    /**
     * Login and registration share IAnalyticsAuthentication; this sender calls logIn and
     * sendRegistrationEvent calls registration.
     */
    private fun sendLoginEvent(event: LoginAnalyticsEvent) {
        analyticsServices
            .forEach { if (canSendEvent(it, event) && it is IAnalyticsAuthentication) it.logIn(event) }
    }

    private fun sendSelverelEvent(event: SelverelAnalyticsEvent) {
        analyticsServices
            .forEach { if (canSendEvent(it, event) && it is ISelverelOpenAr) it.selverelOpenAr(event) }
    }

    /**
     * Native screens use IAnalyticsNavigation; web navigation has its own interface and sender,
     * even though both end in a method named logNavigation.
     */
    private fun sendNavigationEvent(event: NativeNavigationAnalyticsEvent) {
        analyticsServices
            .forEach { if (canSendEvent(it, event) && it is IAnalyticsNavigation) it.logNavigation(event) }
    }

    private fun sendProductViewedEvent(event: ProductViewedAnalyticsEvent) {
        analyticsServices
            .forEach { if (canSendEvent(it, event) && it is IAnalyticsProductViewed) it.productViewed(event) }
    }

    /**
     * Unlike every other sender, this one calls no consent check: any SDK implementing
     * IAnalyticsPush receives the push opt-in event whatever its consent status.
     */
    private fun sendPushEvent(event: PushOptInAnalyticsEvent) {
        analyticsServices
            .forEach { if (it is IAnalyticsPush) it.pushOptInEvent(event) }
    }

    /**
     * Recent-search selections, typed queries and suggested searches all go to
     * IAnalyticsSearchQuery implementers, through previousSearchSelected, searchQuery and
     * searchSuggestionSelected respectively.
     */
    private fun sendRecentSearchEvent(event: RecentSearchAnalyticsEvent) {
        analyticsServices
            .forEach { if (canSendEvent(it, event) && it is IAnalyticsSearchQuery) it.previousSearchSelected(event) }
    }

    /**
     * Type-first order as with app start; for referrer events canSendEvent passes the real
     * referrer to overrideOnetrust, so an SDK with denied consent can still be reached here.
     */
    private fun sendReferrerEvent(event: ReferrerAnalyticsEvent) {
        analyticsServices.forEach {
            if (it is IAnalyticsReferrer && canSendEvent(it, event)) it.logReferrer(event)
        }
    }

    private fun sendRegistrationEvent(event: RegisteredAnalyticsEvent) {
        analyticsServices
            .forEach { if (canSendEvent(it, event) && it is IAnalyticsAuthentication) it.registration(event) }
    }

    private fun sendRemoveFromBasketEvent(event: RemoveFromBasketAnalyticsEvent) {
        analyticsServices
            .forEach { if (canSendEvent(it, event) && it is IAnalyticsRemoveFromBasket) it.removeFromBasket(event) }
    }

    private fun sendSearchQueryEvent(event: SearchQueryAnalyticsEvent) {
        analyticsServices
            .forEach { if (canSendEvent(it, event) && it is IAnalyticsSearchQuery) it.searchQuery(event) }
    }

    private fun sendSearchResultEvent(event: SearchResultsAnalyticsEvent) {
        analyticsServices
            .forEach { if (canSendEvent(it, event) && it is IAnalyticsSearchResultEvent) it.sendSearchResultEvent(event) }
    }

    private fun sendSelectItemEvent(event: SelectItemAnalyticsEvent) {
        analyticsServices
            .forEach { if (canSendEvent(it, event) && it is IAnalyticsSelectItem) it.selectItem(event) }
    }

    private fun sendSelectSearchItemEvent(event: SelectSearchItemEvent) {
        analyticsServices
            .forEach { if (canSendEvent(it, event) && it is IAnalyticsSearchEvent) it.sendSelectSearchItemEvent(event) }
    }

    private fun sendShareSheetEvent(event: ShareAnalyticsEvent) {
        analyticsServices
            .forEach { if (canSendEvent(it, event) && it is IAnalyticsShare) it.sendShareSheetEvent(event) }
    }

    /**
     * Brand and product suggestions share IAnalyticsAutoSuggest and differ only in the method
     * called.
     */
    private fun sendSuggestedBrandEvent(event: BrandSuggestionAnalyticsEvent) {
        analyticsServices
            .forEach { if (canSendEvent(it, event) && it is IAnalyticsAutoSuggest) it.suggestedBrand(event) }
    }

    private fun sendSuggestedProductEvent(event: ProductSuggestionAnalyticsEvent) {
        analyticsServices
            .forEach { if (canSendEvent(it, event) && it is IAnalyticsAutoSuggest) it.suggestedProduct(event) }
    }

    private fun sendSuggestedSearchEvent(event: SearchSuggestionAnalyticsEvent) {
        analyticsServices
            .forEach {
                if (canSendEvent(it, event) && it is IAnalyticsSearchQuery) it.searchSuggestionSelected(
                    event
                )
            }
    }

    private fun sendVeryServicesEvent(event: VeryServicesAnalyticsEvent) {
        analyticsServices
            .forEach { if (canSendEvent(it, event) && it is IVeryServices) it.logVeryServices(event) }
    }

    private fun sendViewBasketEvent(event: ViewBasketAnalyticsEvent) {
        analyticsServices
            .forEach { if (canSendEvent(it, event) && it is IAnalyticsViewBasket) it.viewBasket(event) }
    }

    private fun sendWebNavigationEvent(event: WebNavigationAnalyticsEvent) {
        analyticsServices
            .forEach { if (canSendEvent(it, event) && it is IAnalyticsWebNavigation) it.logNavigation(event) }
    }

    private fun sendWishlistEvent(event: AddToWishlistAnalyticsEvent) {
        analyticsServices
            .forEach { if (canSendEvent(it, event) && it is IWishlistAnalyticsEvent) it.addedToWishlist(event) }
    }

    /**
     * Registers a single listener on the consent manager. Each consent event first sets Airship
     * in-app automation to unpaused and then sends a generic consent event built from the
     * listener's argument. That event goes straight to sendGenericEvent, so it skips the base
     * service's sendAnalyticsEvent and is still filtered per SDK by canSendEvent.
     */
    private fun setUpConsentEventCallback() {
        consentMonitor.setConsentEventListener {
            InAppAutomation.shared().isPaused = false
            sendGenericEvent(getConsentEvent(it))
        }
    }

    /**
     * For every SDK implementing IConsentController, subscribes to changes of its consent id and
     * switches the SDK on or off. SDKs that do not implement the interface get no observer and are
     * gated only by canSendEvent at send time.
     */
    private fun setUpConsentObservers() {
        analyticsServices.forEach {
            if (it is IConsentController) {
                consentMonitor.observe(it.consentSDKId.id) { newConsentStatus ->
                    when (newConsentStatus) {
                        // An unknown status is treated like allow, so the SDK is opted in until a
                        // deny arrives.
                        ConsentStatus.ALLOW, ConsentStatus.UNKNOWN -> {
                            it.optIn()
                        }
                        // Only an explicit deny opts the SDK out.
                        ConsentStatus.DENY -> it.optOut()
                        // An unrecognised status still opts the SDK in, and also records a
                        // non-fatal exception in Crashlytics naming the SDK by its consent label;
                        // the throwable is reported, not thrown, so the observer keeps running.
                        ConsentStatus.OTHER -> {
                            it.optIn()
                            val e = Throwable(
                                "OneTrust: ${it.consentSDKId.label} " +
                                        "returned with a consent status number that is unrecognised (Not -1, 0, or 1), " +
                                        "or was null."
                            )
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                }
            }
        }
    }

    /**
     * Delegates to Celebrus only, with no consent check; the other SDKs take no part in web view
     * tracking.
     */
    fun initiateWebEventTracking(webView: WebView) {
        celebrusAnalyticsSDK.initiateWebEventTracking(webView)
    }

    /**
     * Only the Celebrus SDK is prepared here; the callback is handed to prepareCelebrusSDK, which
     * decides when it runs.
     */
    fun prepareAnalyticsServices(onPreparedAnalyticsServices: () -> Unit) {
        celebrusAnalyticsSDK.prepareCelebrusSDK(onPreparedAnalyticsServices)
    }

    /**
     * The base service sees every event before the type dispatch below. An event then matches the
     * first branch whose type it is, so if any of these event classes extend one another, branch
     * order decides which sender runs. An event of none of these types reaches only the base
     * service.
     */
    override fun sendAnalyticsEvent(event: AnalyticsEvent) {
        super.sendAnalyticsEvent(event)
        when (event) {
            is AppStartAnalyticsEvent -> sendAppStartEvent(event)
            is AppStopAnalyticsEvent -> sendAppStopEvent(event)
            is ReferrerAnalyticsEvent -> sendReferrerEvent(event)
            is NativeNavigationAnalyticsEvent -> sendNavigationEvent(event)
            is WebNavigationAnalyticsEvent -> sendWebNavigationEvent(event)
            is GenericAnalyticsEvent -> sendGenericEvent(event)
            is LoginAnalyticsEvent -> sendLoginEvent(event)
            is RegisteredAnalyticsEvent -> sendRegistrationEvent(event)
            is BasketAnalyticsEvent -> sendAddedToBasketEvent(event)
            is CheckoutAnalyticsEvent -> sendCheckoutInitiatedEvent(event)
            is TransactionAnalyticsEvent -> sendCheckoutCompleteEvent(event)
            is SearchQueryAnalyticsEvent -> sendSearchQueryEvent(event)
            is RecentSearchAnalyticsEvent -> sendRecentSearchEvent(event)
            is SearchSuggestionAnalyticsEvent -> sendSuggestedSearchEvent(event)
            is BrandSuggestionAnalyticsEvent -> sendSuggestedBrandEvent(event)
            is ProductSuggestionAnalyticsEvent -> sendSuggestedProductEvent(event)
            is ProductViewedAnalyticsEvent -> sendProductViewedEvent(event)
            is ExperimentationAnalyticsEvent -> sendExperimentationEvent(event)
            is DepartmentViewedAnalyticsEvent -> sendDepartmentViewedEvent(event)
            is CategoryViewedAnalyticsEvent -> sendCategoryViewedEvent(event)
            is CarouselAnalyticsEvent -> sendCarouselEvent(event)
            is PushOptInAnalyticsEvent -> sendPushEvent(event)
            is ShareAnalyticsEvent -> sendShareSheetEvent(event)
            is SelverelAnalyticsEvent -> sendSelverelEvent(event)
            is RemoveFromBasketAnalyticsEvent -> sendRemoveFromBasketEvent(event)
            is ViewBasketAnalyticsEvent -> sendViewBasketEvent(event)
            is SelectItemAnalyticsEvent -> sendSelectItemEvent(event)
            is AddShippingInfoEventAnalyticsEvent -> sendAddShippingInfoEvent(event)
            is AddPaymentInfoAnalyticsEvent -> sendAddPaymentInfoEvent(event)
            is VeryServicesAnalyticsEvent -> sendVeryServicesEvent(event)
            is JsonAnalyticsEvent -> sendJsonEvent(event)
            is AddToWishlistAnalyticsEvent -> sendWishlistEvent(event)
            is SearchResultsAnalyticsEvent -> sendSearchResultEvent(event)
            is EmptySearchResultAnalyticsEvent -> sendEmptySearchResultEvent(event)
            is SelectSearchItemEvent -> sendSelectSearchItemEvent(event)
            is CategoryNavigationAnalyticsEvent -> sendCategoryNavigationEvent(event)
        }
    }

    /**
     * Sends the same consent event as the consent listener, but without unpausing in-app
     * automation; it also bypasses the base service's sendAnalyticsEvent.
     */
    fun sendConsentEvent(label: String) {
        sendGenericEvent(getConsentEvent(label))
    }

    /**
     * Start and stop of the startup trace go only to the Firebase SDK and are not gated by
     * consent.
     */
    fun startStartUpTrace() = firebaseAnalyticsSDK.startStartUpTrace()

    fun stopStartUpTrace() = firebaseAnalyticsSDK.stopStartUpTrace()
}
