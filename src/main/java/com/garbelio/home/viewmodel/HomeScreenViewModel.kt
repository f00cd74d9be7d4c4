/*
 * Backs the home screen. When offers are enabled, it observes the session status, and each change
 * reruns the offers use case to refill the offer type, title, body, terms, offer content and
 * banner icon. bannerData and isBannerVisible are derived from that state on each read. A banner
 * tap sends analytics, then opens the offers list or the detail screen with the chosen offer
 * stored first. setupSearchToolbar logs a home event and installs a search bar whose focus leads
 * to the search screen. The session observer is registered in init and must be removed in
 * onCleared.
 */
package com.garbelio.home.viewmodel

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garbelio.analytics.data.GenericAnalyticsEvent
import com.garbelio.analytics.data.NativeNavigationAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.domain.constructor.IConstructorSdk
import com.garbelio.domain.model.offers.OfferContent
import com.garbelio.domain.model.offers.OfferType
import com.garbelio.domain.model.secureScreen.ISecureScreenDispatcher
import com.garbelio.domain.model.session.SessionStatus
import com.garbelio.domain.model.toolbar.IToolbarDispatcher
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.repository.ISecureScreenRepository
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.offer.IOffersRepository
import com.garbelio.domain.repository.offer.ISelectedOffer
import com.garbelio.domain.repository.session.SessionInterceptor
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.domain.repository.toolbar.IToolbarAnalytics
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.domain.usecase.GetOffersTypeUseCase
import com.garbelio.domain.usecase.OffersTypeModel
import com.garbelio.fuse.commonui.BannerData
import com.garbelio.fuse.commonui.BannerType
import com.garbelio.fuse.commonui.IIconBannerInterface
import androidx.compose.material.icons.filled.Payments
import com.garbelio.fuse.model.LoadingState
import com.garbelio.fuse.theme.colorVeryDE007B
import com.garbelio.fuse.theme.white
import com.garbelio.platform.navigation.buildProductScreenUrl
import com.garbelio.platform.utils.navigation.singleNavigate
import com.garbelio.services.config.IFeatureRemoteDataSource
import com.garbelio.services.config.remoteConfig.IConfigurationRepository
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import garbelio.criteo.viewmodel.CriteoInitInterface

@HiltViewModel
public class HomeScreenViewModel @Inject constructor(
    private val configurationRepository: IConfigurationRepository,
    private val configurationStatusModel: IConfigurationStatusModel,
    private val sessionRepository: SessionRepository,
    private val analyticsService: AnalyticsService,
    private val toolbarRepository: IToolbarRepository,
    private val secureScreenRepository: ISecureScreenRepository,
    private val navigationRepository: INavigationRepository,
    sessionInterceptor: SessionInterceptor,
    private val getOffersTypeUseCase: GetOffersTypeUseCase,
    private val selectedOfferRepository: ISelectedOffer,
    private val firebaseRemoteConfigurationDataSource: IFeatureRemoteDataSource,
    private val constructorSdk: IConstructorSdk,
    offersRepository: IOffersRepository,
) : ViewModel(), IHomeScreenViewModel, IToolbarDispatcher, IToolbarAnalytics, IIconBannerInterface,
    ISecureScreenDispatcher, CriteoInitInterface {

    /**
     * The text flows start empty, and an empty terms value keeps isBannerVisible false until a
     * SinglePromotion with terms arrives.
     */
    private val titleFlow = MutableStateFlow("")
    private val termsFlow = MutableStateFlow("")
    private val bodyFlow = MutableStateFlow("")
    /**
     * Starts with the default offer, so bannerData always has content to carry even before any
     * session status arrives.
     */
    private val offerContentFlow = MutableStateFlow(createDefaultOffer())

    /**
     * This is a plain field, not a flow, so changing it notifies no one; the new icon appears only
     * when bannerData is read again.
     */
    private var bannerIcon = Icons.Filled.CardGiftcard

    /**
     * private set only stops reassigning the property; the flow object handed out is itself
     * mutable.
     */
    public var offersTypeFlow: MutableStateFlow<OffersTypeModel> =
        MutableStateFlow(OffersTypeModel.None)
        private set

    /**
     * The observer is held in a field so that the same instance can be passed to removeObserver in
     * onCleared.
     */
    private val sessionStatusObserver = Observer<SessionStatus> { onSessionStatusChanged(it) }
    /**
     * Stays null when offers are disabled, which makes the cleanup in onCleared a no-op.
     */
    private var observedSessionStatus: LiveData<SessionStatus>? = null

    init {
        // With offers disabled, no observer is added, offersTypeFlow stays None and the other
        // flows keep their startup values, so the banner never shows.
        if (offersRepository.isOffersEnabled()) {
            observedSessionStatus = sessionInterceptor.sessionStatus
            // observeForever is not tied to a lifecycle, so only onCleared ends it. LiveData also
            // delivers a value already held at registration, which triggers an immediate offers
            // fetch.
            observedSessionStatus?.observeForever(sessionStatusObserver)
        }
    }

    override fun onCleared() {
        // The observer is removed before super.onCleared, and the reference is dropped so it
        // cannot be removed twice.
        observedSessionStatus?.removeObserver(sessionStatusObserver)
        observedSessionStatus = null
        super.onCleared()
    }

    /**
     * The status value itself is never read; any emission starts a new coroutine that fetches the
     * offer type again with the argument true.
     */
    private fun onSessionStatusChanged(value: SessionStatus) {
        viewModelScope.launch {
            val offersTypeModel = getOffersTypeUseCase(true)
            // With no result, every field goes back to the same defaults used at startup.
            if (offersTypeModel == null) {
                offersTypeFlow.value = OffersTypeModel.None
                offerContentFlow.value = createDefaultOffer()
                titleFlow.value = ""
                bodyFlow.value = ""
                termsFlow.value = ""
                bannerIcon = Icons.Filled.CardGiftcard
            } else {
                offersTypeFlow.value = offersTypeModel
                when (offersTypeModel) {
                    is OffersTypeModel.Combination -> {
                        bannerIcon = Icons.Filled.FavoriteBorder
                        titleFlow.value = ""
                        bodyFlow.value = ""
                        offerContentFlow.value = createDefaultOffer()
                        termsFlow.value = ""
                    }
                    is OffersTypeModel.CliOnly -> {
                        bannerIcon = Icons.Filled.Payments
                        titleFlow.value =
                            offersTypeModel.content.prompt?.title ?: ""
                        bodyFlow.value =
                            offersTypeModel.content.prompt?.body ?: ""
                        offerContentFlow.value = offersTypeModel.content
                        termsFlow.value = ""
                    }
                    is OffersTypeModel.SinglePromotion -> {
                        bannerIcon = Icons.Filled.CardGiftcard
                        titleFlow.value =
                            offersTypeModel.content.prompt?.title ?: ""
                        bodyFlow.value =
                            offersTypeModel.content.prompt?.body ?: ""
                        offerContentFlow.value = offersTypeModel.content
                        termsFlow.value = offersTypeModel.content.detail.terms
                    }
                    else -> {
                        bannerIcon = Icons.Filled.CardGiftcard
                        titleFlow.value = ""
                        bodyFlow.value = ""
                        termsFlow.value = ""
                        offerContentFlow.value = createDefaultOffer()
                    }
                }
            }
        }
    }

    // Placeholder exclusive offer used while no offer is available
    private fun createDefaultOffer(): OfferContent {
        return OfferContent(null, OfferContent.Details(), null, OfferType.EXCLUSIVE)
    }

    /**
     * Only gaining focus leads anywhere; losing focus does nothing.
     */
    private fun onSearchFocusChanged(value: Boolean) {
        if (value) {
            searchBarClicked("Search_Home")
        }
    }

    /**
     * Called from setupSearchToolbar, so each call to that method logs one Home Screen navigation
     * event.
     */
    private fun sendHomeScreenEvent() {
        analyticsService.sendAnalyticsEvent(
            NativeNavigationAnalyticsEvent("Home Screen")
        )
    }

    override fun navigateToProductScreen(url: String) {
        // If no main navigation controller is set, the call does nothing; the raw URL is wrapped
        // by buildProductScreenUrl first.
        navigationRepository.mainNavigationController?.singleNavigate(buildProductScreenUrl(productUrl = url))
    }

    /**
     * Each call returns a new LiveData holding 0.
     */
    override fun getLiveData(): LiveData<Int> = MutableLiveData(0)

    /**
     * Hands out the prompt body flow itself, so collectors see each body set in
     * onSessionStatusChanged.
     */
    override fun observeEvents(): MutableStateFlow<String> = bodyFlow

    override fun setSecureScreenState(value: Boolean) {
        secureScreenRepository.setSecureScreen(value)
    }

    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }

    /**
     * The order is the analytics event, then the toolbar state with the search bar and focus
     * callback, then clearing the toolbar's search view model.
     */
    fun setupSearchToolbar() {
        sendHomeScreenEvent()
        setToolbarState(
            ToolbarState(
                shouldHaveSearchBar = true,
                onFocusChanged = { onSearchFocusChanged(it) },
            )
        )
        toolbarRepository.setSearchViewModel(null)
    }

    override fun searchBarClicked(category: String) {
        // Uses navigate rather than singleNavigate, then tells the constructor SDK about the
        // search focus and logs a tap with the given category.
        navigationRepository.mainNavigationController?.navigate("searchScreen")
        constructorSdk.searchFocused()
        analyticsService.sendAnalyticsEvent(GenericAnalyticsEvent("tap_interaction", category, "search_bar"))
    }

    /**
     * Returns the prompt title flow that is filled in onSessionStatusChanged.
     */
    public override fun observeLoading(): MutableStateFlow<String> = titleFlow

    /**
     * Reads the repository's flow on each access instead of caching it here.
     */
    public override val configurationFlow: StateFlow<IConfigurationStatusModel>
        get() = configurationRepository.configurationModelFlow

    /**
     * A new BannerData is built on each read from the current icon and offer content, with fixed
     * colours and the DoubleLine type.
     */
    public override val bannerData: BannerData
        get() = BannerData(
            bannerIcon,
            colorVeryDE007B,
            white,
            BannerType.DoubleLine,
            offerData = offerContentFlow.value
        )

    /**
     * Kept in the view model so it outlives the composables that read and write it.
     */
    public var scrollPosition: Int = 0

    /**
     * For example, a SinglePromotion with terms "See details" gives true, an empty-terms
     * SinglePromotion gives false, and CliOnly always gives false.
     */
    public override fun isBannerVisible(): Boolean =
        offersTypeFlow.value is OffersTypeModel.SinglePromotion && termsFlow.value.isNotEmpty()

    /**
     * The tap analytics event is sent before any navigation, whatever the offer type is.
     */
    public override fun setBannerData(data: BannerData) {
        analyticsService.sendAnalyticsEvent(
            GenericAnalyticsEvent(
                "tap_interaction",
                "Home",
                "offers_banner"
            )
        )
        val type = offersTypeFlow.value
        when (type) {
            is OffersTypeModel.Combination,
            is OffersTypeModel.MultiplePromotion -> {
                // List-type offers open the list screen without storing data.offerData.
                navigationRepository.mainNavigationController?.singleNavigate(
                    "offers_list_screen"
                )
            }
            else -> {
                // The offer is stored before navigating so that the detail screen finds it already
                // set.
                selectedOfferRepository.currentOffer = data.offerData
                navigationRepository.mainNavigationController?.singleNavigate(
                    "offers_detail_screen"
                )
            }
        }
    }

    /**
     * Read from the configuration model on each call.
     */
    public fun getCreditProviderMessage(): String = configurationStatusModel.creditProviderMessage

    /**
     * Each call builds a new flow fixed at LOADED, and loadingState calls this on each access, so
     * callers always see LOADED.
     */
    public override fun observeState(): StateFlow<LoadingState> = MutableStateFlow(LoadingState.LOADED)

    public override val loadingState: StateFlow<LoadingState> get() = observeState()

    public fun setVisibility(value: Boolean) {
        visibilityFlow.value = value
    }

    /**
     * Starts visible; setVisibility and getVisibilityStateFlow both work on this one flow.
     */
    public val visibilityFlow: MutableStateFlow<Boolean> = MutableStateFlow(true)

    public fun getVisibilityStateFlow(): StateFlow<Boolean> = visibilityFlow

    public fun stopStartupTrace() {
        analyticsService.stopStartUpTrace()
    }

    public fun isRecentlyViewed(): Boolean {
        // Read from the remote feature source on each call, so the flag is not cached here.
        return firebaseRemoteConfigurationDataSource.getBoolean("home_screen_recently_viewed")
    }

    companion object
}
