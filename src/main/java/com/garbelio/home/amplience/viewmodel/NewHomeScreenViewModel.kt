/*
 * Backs the home screen. Creating it starts a content collection from the home repository and
 * hands each emission to a ContentResourceCollector built around this instance. The UI components
 * read the resulting StateFlows through the interfaces listed on the class, and their click
 * callbacks navigate and send analytics events. When offers are enabled, every session status
 * change re-runs the offers use case, and applyOffersType rewrites the banner state. onCleared
 * detaches that session observer, and refreshContent cancels the running collection before it
 * starts another.
 */
package com.garbelio.home.amplience.viewmodel

import android.content.Context

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import coil.Coil

import com.garbelio.analytics.data.GenericAnalyticsEvent
import com.garbelio.analytics.data.NativeNavigationAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.calendar.repository.CalendarRepository
import com.garbelio.data.internalconfig.IRemoteError
import com.garbelio.domain.constructor.IConstructorSdk
import com.garbelio.domain.error.IErrorStateReporter
import com.garbelio.domain.extensions.cacheableImage
import com.garbelio.domain.model.home.amplience.calendar.Calendar
import com.garbelio.domain.model.home.amplience.herocarousel.HeroCardItem
import com.garbelio.domain.model.home.amplience.herocarousel.HeroCarouselData
import com.garbelio.domain.model.home.amplience.layout.LayoutItem
import com.garbelio.domain.model.home.amplience.stripbanner.EnhancedStripBannerData
import com.garbelio.domain.model.home.amplience.stripbanner.StripBannerColour
import com.garbelio.domain.model.home.amplience.stripbanner.StripBannerData
import com.garbelio.domain.model.offers.OfferContent
import com.garbelio.domain.model.offers.OfferType
import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.domain.model.secureScreen.ISecureScreenDispatcher
import com.garbelio.domain.model.toolbar.IToolbarDispatcher
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.repository.ISecureScreenRepository
import com.garbelio.domain.repository.homescreen.amplience.IAmplienceHomeRepository
import com.garbelio.domain.repository.imageLoader.repository.GifLoaderRepository
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.offer.IOffersRepository
import com.garbelio.domain.repository.offer.ISelectedOffer
import com.garbelio.domain.repository.session.SessionInterceptor
import com.garbelio.domain.repository.toolbar.IToolbarAnalytics
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.domain.usecase.GetOffersTypeUseCase
import com.garbelio.domain.usecase.OffersTypeModel
import com.garbelio.fuse.commonui.BannerData
import com.garbelio.fuse.commonui.BannerType
import com.garbelio.fuse.commonui.IIconBannerInterface
import com.garbelio.fuse.components.IFuseEnhancedStripBanner
import com.garbelio.fuse.components.IFuseHeroCarousel
import com.garbelio.fuse.components.IFuseStripBanner
import androidx.compose.material.icons.filled.Payments
import com.garbelio.fuse.model.LoadingState
import com.garbelio.fuse.theme.colorVeryDE007B
import com.garbelio.fuse.theme.white
import com.garbelio.platform.navigation.buildProductScreenUrl
import com.garbelio.platform.utils.navigation.singleNavigate
import com.garbelio.services.config.IFeatureRemoteDataSource
import com.garbelio.toppicks.viewmodel.ITopPicksInteractionInterface

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * One instance serves as the dispatcher, banner, carousel, top-picks and calendar callback for the
 * home composables, so they all read and write the same flows declared below.
 */
@HiltViewModel
class NewHomeScreenViewModel @Inject constructor(
    private val toolbarRepository: IToolbarRepository,
    private val navigationRepository: INavigationRepository,
    private val constructorSdk: IConstructorSdk,
    private val analyticsService: AnalyticsService,
    private val repository: IAmplienceHomeRepository,
    private val secureScreenRepository: ISecureScreenRepository,
    internal val getOffersTypeUseCase: GetOffersTypeUseCase,
    private val selectedOfferRepository: ISelectedOffer,
    offersRepository: IOffersRepository,
    sessionInterceptor: SessionInterceptor,
    internal val errorStateReporter: IErrorStateReporter,
    internal val calendarRepository: CalendarRepository,
    private val gifLoaderRepository: GifLoaderRepository,
    private val featureRemoteDataSource: IFeatureRemoteDataSource,
) : ViewModel(),
    IToolbarDispatcher,
    IToolbarAnalytics,
    ISecureScreenDispatcher,
    IIconBannerInterface,
    IHomeScreenContent,
    IFuseStripBanner,
    IFuseEnhancedStripBanner,
    IFuseHeroCarousel,
    ITopPicksInteractionInterface,
    ICalendarEntryPoint {

    /**
     * Kept so refreshContent can cancel the current collection before launching a new one;
     * otherwise two collectors would run against the same flows at once.
     */
    private var contentJob: Job? = null

    /**
     * Assigned only when offers are enabled. observeForever is not tied to a lifecycle, so
     * onCleared must call this to detach the observer, which captures this view model.
     */
    private var removeSessionObserver: (() -> Unit)? = null

    /**
     * The screen reports LOADING from the moment the view model is created until something writes
     * a new state.
     */
    internal val loadingStateFlow: MutableStateFlow<LoadingState> =
        MutableStateFlow(LoadingState.LOADING)
    /**
     * The banner and carousel flows start as null, meaning no content has arrived; ensureDefaults
     * replaces only some of them with placeholders.
     */
    internal val stripBannerFlow: MutableStateFlow<StripBannerData?> = MutableStateFlow(null)
    internal val stripBanner2Flow: MutableStateFlow<StripBannerData?> = MutableStateFlow(null)
    internal val enhancedStripBannerFlow: MutableStateFlow<EnhancedStripBannerData?> = MutableStateFlow(null)
    internal val enhancedStripBanner2Flow: MutableStateFlow<EnhancedStripBannerData?> = MutableStateFlow(null)
    /**
     * Holds a calendar entry point of the same type convertCalendar returns; null hides it.
     */
    internal val calendarFlow: MutableStateFlow<EnhancedStripBannerData?> = MutableStateFlow(null)
    private val calendarImageFlow: MutableStateFlow<Any?> = MutableStateFlow(null)
    internal val heroCarouselFlow: MutableStateFlow<HeroCarouselData?> = MutableStateFlow(null)
    private val promoFlow: MutableStateFlow<String?> = MutableStateFlow(null)
    internal val searchTermFlow: MutableStateFlow<String> = MutableStateFlow("")
    /**
     * Ordered string values of LayoutItem that decide which sections appear and in what order;
     * empty until content arrives or ensureDefaults fills it.
     */
    internal val layoutItemsFlow: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())
    /**
     * The title, terms, body and content flows for the offers banner are written only by
     * applyOffersType, which always sets all four together.
     */
    private val offersBannerTitleFlow: MutableStateFlow<String> = MutableStateFlow("")
    private val offersBannerTermsFlow: MutableStateFlow<String> = MutableStateFlow("")
    private val offersBannerBodyFlow: MutableStateFlow<String> = MutableStateFlow("")
    private val offerContentFlow: MutableStateFlow<OfferContent> = MutableStateFlow(defaultOfferContent())
    /**
     * A plain field rather than a flow, so a new icon reaches the UI only when bannerData is read
     * again.
     */
    private var offersBannerIcon: ImageVector = Icons.Filled.CardGiftcard
    /**
     * Starts as an empty list, not null, so ensureDefaults leaves it alone unless something has
     * set it to null.
     */
    internal val topPicksFlow: MutableStateFlow<List<ProductCardData>?> = MutableStateFlow(emptyList())
    internal val searchHintFlow: MutableStateFlow<String> = MutableStateFlow("")
    /**
     * Drives both isBannerVisible and the route setBannerData chooses.
     */
    private var offersTypeFlow: MutableStateFlow<OffersTypeModel> = MutableStateFlow(OffersTypeModel.None)
    private val calendarEntryFlow: MutableStateFlow<IRemoteError?> = MutableStateFlow(null)

    init {
        // Content loading starts during construction, before any UI subscribes, and uses cached
        // data when the repository allows it.
        getContent(forceRefresh = false)

        // Only check for session changes if offers are enabled
        if (offersRepository.isOffersEnabled()) {
            // If the LiveData already holds a value, observeForever delivers it immediately, so
            // the offers state is computed once at start and again on every later session change.
            val sessionStatus = sessionInterceptor.sessionStatus
            val sessionObserver = Observer<Any?> {
                viewModelScope.launch {
                    applyOffersType(getOffersTypeUseCase(true))
                }
            }
            sessionStatus.observeForever(sessionObserver)
            removeSessionObserver = { sessionStatus.removeObserver(sessionObserver) }
        }
    }

    private var trackingParams: Map<String, Any> = LinkedHashMap()
    private var currentScreen = ""

    /**
     * Turns an offer type into the banner's icon, title, body, terms and content. Every branch
     * writes all of them, so nothing from a previous type carries over. For example, a
     * SinglePromotion whose prompt is null and whose terms are "T&Cs apply" gets an empty title
     * and body, a gift-card icon and those terms, so isBannerVisible becomes true.
     */
    internal fun applyOffersType(offersBannerType: OffersTypeModel?) {
        when {
            // A null result resets the type to None and clears every banner field, the same as the
            // fallback branch except for the type.
            offersBannerType == null -> {
                offersTypeFlow.value = OffersTypeModel.None
                offerContentFlow.value = defaultOfferContent()
                offersBannerTitleFlow.value = ""
                offersBannerBodyFlow.value = ""
                offersBannerTermsFlow.value = ""
                offersBannerIcon = Icons.Filled.CardGiftcard
            }
            else -> {
                offersTypeFlow.value = offersBannerType
                when (offersBannerType) {
                    is OffersTypeModel.Combination -> {
                        // Combination shows a heart icon with no text. Its tap goes to the offers
                        // list instead of a detail screen.
                        offersBannerIcon = Icons.Filled.FavoriteBorder
                        offersBannerTitleFlow.value = ""
                        offersBannerBodyFlow.value = ""
                        offerContentFlow.value = defaultOfferContent()
                        offersBannerTermsFlow.value = ""
                    }
                    is OffersTypeModel.CliOnly -> {
                        // Credit-limit offers show prompt text, with "" when the prompt is
                        // missing. Terms stay empty, so isBannerVisible is false for this type.
                        offersBannerIcon = Icons.Filled.Payments
                        offersBannerTitleFlow.value = offersBannerType.content.prompt?.title ?: ""
                        offersBannerBodyFlow.value = offersBannerType.content.prompt?.body ?: ""
                        offerContentFlow.value = offersBannerType.content
                        offersBannerTermsFlow.value = ""
                    }
                    is OffersTypeModel.SinglePromotion -> {
                        offersBannerIcon = Icons.Filled.CardGiftcard
                        offersBannerTitleFlow.value =
                            offersBannerType.content.prompt?.title ?: ""
                        offersBannerBodyFlow.value = offersBannerType.content.prompt?.body ?: ""
                        offerContentFlow.value = offersBannerType.content
                        offersBannerTermsFlow.value =
                            offersBannerType.content.detail.terms
                    }
                    else -> {
                        // Covers the remaining types, such as MultiplePromotion and None, with a
                        // gift-card icon and empty text.
                        offersBannerIcon = Icons.Filled.CardGiftcard
                        offersBannerTitleFlow.value = ""
                        offersBannerBodyFlow.value = ""
                        offersBannerTermsFlow.value = ""
                        offerContentFlow.value = defaultOfferContent()
                    }
                }
            }
        }
    }

    /**
     * Returns the calendar's entry point only if the calendar is valid and the remote flag is on.
     * A null calendar, an invalid calendar or a disabled flag all yield null. The flag is read
     * again on every call.
     */
    internal fun convertCalendar(calendar: Calendar?): EnhancedStripBannerData? {
        val validCalendar = calendar?.takeIf {
            it.isValid() && featureRemoteDataSource.getBoolean("amplience_calendar")
        }

        return validCalendar?.entryPoint
    }

    /**
     * Placeholder offer content used whenever no offer applies; a new instance is built on each
     * call.
     */
    private fun defaultOfferContent(): OfferContent =
        OfferContent(null, OfferContent.Details(), null, OfferType.EXCLUSIVE)

    private fun getContent(forceRefresh: Boolean) {
        // The collector receives this view model. The job is stored so a later refresh can cancel
        // this collection.
        contentJob = viewModelScope.launch {
            repository.getContent(forceRefresh).collect(ContentResourceCollector(this@NewHomeScreenViewModel))
        }
    }

    /**
     * Fills only flows that are still empty or null, so real content that has already arrived is
     * never overwritten. The second strip banner, the enhanced banners and the calendar stay null.
     */
    override fun ensureDefaults() {
        if (layoutItemsFlow.value.isEmpty()) {
            layoutItemsFlow.value = DEFAULT_LAYOUT_ITEMS
        }
        if (stripBannerFlow.value == null) {
            stripBannerFlow.value = DEFAULT_STRIP_BANNER
        }
        if (heroCarouselFlow.value == null) {
            heroCarouselFlow.value = DEFAULT_HERO_CAROUSEL
        }
        if (topPicksFlow.value == null) {
            topPicksFlow.value = DEFAULT_PRODUCT_CARDS
        }
    }

    /**
     * Exposes the offers banner title flow through this interface member.
     */
    override fun observeLoading(): MutableStateFlow<String> {
        return offersBannerTitleFlow
    }

    /**
     * Navigates only when the product has an id, but the top-picks analytics event is sent either
     * way.
     */
    override fun onProductClicked(product: ProductCardData) {
        product.id?.let { productId ->
            navigationRepository.mainNavigationController?.singleNavigate(buildProductScreenUrl(productId))
        }
        analyticsService.sendAnalyticsEvent(
            GenericAnalyticsEvent(
                action = "tap_interaction",
                category = "top_picks_gallery",
                label = "top_picks_product"
            )
        )
    }

    /**
     * The section title comes from the search hint flow.
     */
    override val sectionTitle: StateFlow<String> get() = searchHintFlow

    fun showSearchToolbar() {
        this.setToolbarState(
            ToolbarState(
                shouldHaveSearchBar = true,
                onFocusChanged = {
                    if (it) {
                        searchBarClicked("Search_Home")
                    }
                }
            )
        )
        // Runs after the toolbar state is set and clears any search view model held by the toolbar
        // repository.
        toolbarRepository.setSearchViewModel(null)
    }

    fun sendHomeScreenEvent() {
        analyticsService.sendAnalyticsEvent(
            NativeNavigationAnalyticsEvent(
                "Home Screen"
            )
        )
    }

    fun stopStartupTrace() {
        analyticsService.stopStartUpTrace()
    }

    /**
     * Logs the banner tap first, then routes based on the current offer type.
     */
    override fun setBannerData(data: BannerData) {
        analyticsService.sendAnalyticsEvent(
            GenericAnalyticsEvent(
                "tap_interaction",
                "Home",
                "offers_banner"
            )
        )
        when (offersTypeFlow.value) {
            is OffersTypeModel.MultiplePromotion,
            is OffersTypeModel.Combination -> {
                navigationRepository.mainNavigationController?.singleNavigate("offers_list_screen")
            }
            else -> {
                // The offer must be stored before navigating so the detail screen can read it from
                // the shared selected-offer repository.
                selectedOfferRepository.currentOffer = data.offerData
                navigationRepository.mainNavigationController?.singleNavigate("offers_detail_screen")
            }
        }
    }

    /**
     * The function and the property both expose the same loading flow, for the two interfaces that
     * ask for it in different forms.
     */
    override fun observeState(): StateFlow<LoadingState> = loadingStateFlow

    override val observeState: StateFlow<LoadingState> get() = loadingStateFlow

    override val products: StateFlow<List<ProductCardData>?> get() = topPicksFlow

    /**
     * True when a single promotion is shown and it has terms to display.
     */
    override fun isBannerVisible(): Boolean {
        return offersTypeFlow.value is OffersTypeModel.SinglePromotion && offersBannerTermsFlow.value.isNotEmpty()
    }

    /**
     * Rebuilt on every read from the current icon and offer content. The colours and the
     * double-line type are fixed.
     */
    override val bannerData: BannerData get() {
        return BannerData(
            offersBannerIcon,
            colorVeryDE007B,
            white,
            BannerType.DoubleLine,
            offerData = offerContentFlow.value
        )
    }

    /**
     * Navigates to the calendar list screen.
     */
    override fun navigateToCalendarList() {
        // Uses navigate directly rather than singleNavigate, unlike the other handlers here.
        navigationRepository.mainNavigationController?.navigate("calendar_list_screen?launchItem={launchItem}")
    }

    /**
     * Prefetches the calendar images and reveal GIFs so they are cached.
     */
    fun calendarEntryPointComposedCallback(context: Context) {
        // Coil's shared image loader for this context, so the enqueued requests fill the cache
        // that later image loads use.
        val imageLoader = Coil.imageLoader(context)
        viewModelScope.launch {
            // Reads the calendar state once. If no calendar has loaded yet, nothing is prefetched.
            calendarRepository.contentState.value?.let { calendar ->
                imageLoader.enqueue(calendar.image.cacheableImage(context))
                imageLoader.enqueue(calendar.upcomingLargeImage.cacheableImage(context))
                // The current item and its images may be absent, so each request is enqueued only
                // when a cacheable image is produced.
                calendar.getCurrentCalendarItem()?.thumbnailImage?.cacheableImage(context)?.let {
                    imageLoader.enqueue(it)
                }
                calendar.getCurrentCalendarItem()?.largeImage?.cacheableImage(context)?.let {
                    imageLoader.enqueue(it)
                }
                // The reveal GIFs go through the GIF loader repository instead of Coil.
                gifLoaderRepository.enqueue(calendar.revealThumbnailGif)
                gifLoaderRepository.enqueue(calendar.revealLargeGif)
            }
        }
    }

    /**
     * Navigation handler for Strip Banner CTA.
     */
    override fun bindStripBanner(data: StripBannerData) {
        // Both strip banner handlers send the user to a product screen built from the banner's
        // navUrl, with no analytics.
        navigationRepository.mainNavigationController?.singleNavigate(buildProductScreenUrl(productUrl = data.navUrl))
    }

    override fun onStripBannerClicked(data: EnhancedStripBannerData) {
        navigationRepository.mainNavigationController?.singleNavigate(buildProductScreenUrl(productUrl = data.navUrl))
    }

    /**
     * Navigation handler for Hero Carousel CTA
     */
    override fun bindHeroCard(data: HeroCardItem) {
        // A card without navUrl does nothing at all, not even analytics. Otherwise it navigates
        // and sends two events: a generic tap, and one whose action is the card's screenPosition,
        // such as "0" for the first card.
        data.navUrl?.let { navUrl ->
            navigationRepository.mainNavigationController?.singleNavigate(buildProductScreenUrl(productUrl = navUrl))
            analyticsService.sendAnalyticsEvent(
                GenericAnalyticsEvent(
                    action = "tap_interaction",
                    category = "Home",
                    label = "hero_brand_carousel"
                )
            )

            analyticsService.sendAnalyticsEvent(
                GenericAnalyticsEvent(
                    action = data.screenPosition,
                    category = "Home",
                    label = "hero_brand_carousel"
                )
            )
        }
    }

    override fun getStripBannerFlow(): StateFlow<StripBannerData?> = stripBannerFlow

    override fun getStripBanner2Flow(): StateFlow<StripBannerData?> = stripBanner2Flow

    override fun getEnhancedStripBannerFlow(): StateFlow<EnhancedStripBannerData?> = enhancedStripBannerFlow

    override fun getEnhancedStripBanner2Flow(): StateFlow<EnhancedStripBannerData?> = enhancedStripBanner2Flow

    /**
     * Force the data layer to re-fetch content from the Amplience CMS.
     * Preview mode always forces a refresh.
     */
    override fun refreshContent(forceRefresh: Boolean) {
        // For example, a call with forceRefresh false while the preview flag is on still runs
        // getContent(true).
        val isPreview = featureRemoteDataSource.getBoolean("amplience_preview")
        // Cancelling first keeps only one collection writing into the flows.
        contentJob?.cancel()
        getContent(isPreview || forceRefresh)
    }

    override fun observeEvents(): MutableStateFlow<String> {
        return offersBannerBodyFlow
    }

    fun getPromoFlow(): MutableStateFlow<String?> = promoFlow

    /**
     * Opens the search screen, tells the constructor SDK that search gained focus, and logs the
     * tap under the caller's category.
     */
    override fun searchBarClicked(category: String) {
        navigationRepository.mainNavigationController?.navigate("searchScreen")
        constructorSdk.searchFocused()

        analyticsService.sendAnalyticsEvent(
            GenericAnalyticsEvent(
                action = "tap_interaction",
                category = category,
                label = "search_bar"
            )
        )
    }

    override fun setSecureScreenState(value: Boolean) {
        secureScreenRepository.setSecureScreen(value)
    }

    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }

    override fun getCalendarFlow(): StateFlow<EnhancedStripBannerData?> = calendarFlow

    fun getCalendarImageFlow(): StateFlow<Any?> = calendarImageFlow

    override fun getSearchTermFlow(): StateFlow<String> = searchTermFlow

    override fun getHeroCarouselFlow(): StateFlow<HeroCarouselData?> = heroCarouselFlow

    /**
     * A dynamic list that drives the homepage layout order and structure.
     */
    override fun getLayoutItemsFlow(): StateFlow<List<String>> = layoutItemsFlow

    /**
     * A shared mutable map exposed through the interface. It starts empty, and every caller sees
     * the same instance.
     */
    override val productMap: MutableMap<String, ProductCardData> = mutableMapOf()

    /**
     * Returns the mutable flow itself, so callers can also change the offer type.
     */
    fun observeOffersType(): MutableStateFlow<OffersTypeModel> {
        return offersTypeFlow
    }

    /**
     * Calendar entry point for strip banner style UI.
     */
    override fun getCalendarEntryFlow(): MutableStateFlow<IRemoteError?> = calendarEntryFlow

    override fun onCleared() {
        // The session observer is detached before the base class clears the scope, and the field
        // is nulled so a second call does nothing.
        removeSessionObserver?.invoke()
        removeSessionObserver = null
        super.onCleared()
    }

    companion object {
        /**
         * Placeholder layout used by ensureDefaults: strip banner, hero carousel, departments,
         * then top picks.
         */
        private val DEFAULT_LAYOUT_ITEMS: List<String> = listOf(
            LayoutItem.STRIP_BANNER_1.value,
            LayoutItem.HERO_CAROUSEL.value,
            LayoutItem.DEPARTMENTS.value,
            LayoutItem.TOP_PICKS.value,
        )

        /**
         * An empty black strip banner shown when no banner content exists.
         */
        private val DEFAULT_STRIP_BANNER: StripBannerData =
            StripBannerData(
                "",
                "",
                "",
                StripBannerColour.BLACK,
                null,
                ""
            )

        /**
         * The two placeholder hero cards differ only in screenPosition, "0" and "1", which
         * bindHeroCard would log as the analytics action.
         */
        private val DEFAULT_HERO_CARD_FIRST: HeroCardItem =
            HeroCardItem(
                headline = "",
                image = "",
                screenPosition = "0"
            )

        private val DEFAULT_HERO_CARD_SECOND: HeroCardItem =
            HeroCardItem(
                headline = "",
                image = "",
                screenPosition = "1"
            )

        private val DEFAULT_HERO_CARDS: List<HeroCardItem> =
            listOf(
                DEFAULT_HERO_CARD_FIRST,
                DEFAULT_HERO_CARD_SECOND,
            )

        private val DEFAULT_HERO_CAROUSEL: HeroCarouselData =
            HeroCarouselData(
                carouselItems = DEFAULT_HERO_CARDS,
            )

        /**
         * Three blank product cards, so the top-picks section keeps its shape while real products
         * are missing.
         */
        private val DEFAULT_PRODUCT_CARDS: List<ProductCardData> =
            listOf(
                ProductCardData(),
                ProductCardData(),
                ProductCardData(),
            )
    }
}
