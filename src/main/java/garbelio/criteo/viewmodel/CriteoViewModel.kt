/*
 * Loads either sponsored carousel content or a single banner for a placement and exposes each
 * through its own StateFlow. It also sends the tracking beacon URLs found in that content through
 * the repository when content loads and when items are viewed or clicked. loadContent must be
 * called first, because both fetch paths read the placement and query fields it stores. Boolean
 * flags and productMap keep each beacon from being sent more than once per view model. Clicks open
 * the product screen through the main navigation controller.
 */
package garbelio.criteo.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbelio.analytics.data.CarouselAnalyticsEvent
import com.garbelio.analytics.data.GenericAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.domain.analytics.CarouselEvent
import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.domain.model.recommendations.criteo.CriteoBannerContent
import com.garbelio.domain.model.recommendations.criteo.CriteoContent
import com.garbelio.domain.networking.Resource
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.recommendations.criteo.ICriteoRepository
import com.garbelio.fuse.model.LoadingState
import com.garbelio.platform.navigation.buildProductScreenUrl
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.navigation.singleNavigate
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CriteoViewModel @Inject constructor(
    private val repository: ICriteoRepository,
    private val analyticsService: AnalyticsService,
    private val navigationRepository: INavigationRepository,
) : ViewModel(),
    CriteoInteractionInterface,
    CriteoBannerInteractionInterface,
    CriteoInitInterface {

    /**
     * Both the banner load path and onRetry set and check this one flag, so whichever sends load
     * beacons first stops the other.
     */
    var contentTracked: Boolean = false
    /**
     * onLinkClicked and onBannerViewed share this flag, so only one view beacon goes out across
     * both.
     */
    var bannerTracked: Boolean = false

    private var size: Int? = null
    private var searchTerm: String? = null

    /**
     * Keyed by product id in insertion order, it records which products already had their view
     * beacon sent.
     */
    override var productMap: MutableMap<String, ProductCardData> = linkedMapOf()
    /**
     * The carousel state starts as an empty CriteoContent rather than null, unlike the banner
     * state. Each emission can later replace it with null.
     */
    private val contentState = MutableStateFlow<CriteoContent?>(CriteoContent())
    override val contentFlow: StateFlow<CriteoContent?>
        get() = contentState
    private val bannerContentState = MutableStateFlow<CriteoBannerContent?>(null)
    override val bannerContentFlow: StateFlow<CriteoBannerContent?>
        get() = bannerContentState
    /**
     * Both fetch paths write to this one loading state, and it starts as LOADING before any fetch.
     */
    private val loadingFlow = MutableStateFlow(LoadingState.LOADING)
    private val enabledFlow = MutableStateFlow(true)

    override val loadingState: StateFlow<LoadingState>
        get() = loadingFlow

    var trackingSource: String = ""
    val visibleState = MutableStateFlow(true)
    val visibleFlow: StateFlow<Boolean>
        get() = visibleState
    private var placement = ""
    private var products: List<ProductCardData> = emptyList()

    /**
     * resource.data is copied into the banner state for every Resource kind, after the when. So
     * data carried by a Loading or an Error is shown as well.
     */
    private fun fetchBannerContent() {
        viewModelScope.launch {
            repository.getBannerContent(placement).collect { resource ->
                when (resource) {
                    is Resource.Loading -> loadingFlow.value = LoadingState.LOADING
                    is Resource.Success -> {
                        loadingFlow.value = LoadingState.LOADED
                        // The load beacon is sent only once
                        resource.data?.onLoadBeacon?.takeIf { !contentTracked }?.let {
                            contentTracked = true
                            sendBeacon(it)
                        }
                    }
                    is Resource.Error -> loadingFlow.value = LoadingState.FAILED
                }
                bannerContentState.value = resource.data
            }
        }
    }

    /**
     * The fields are stored before launching because the fetch functions read them. Each call
     * starts a new collector in viewModelScope without cancelling the earlier ones. For example,
     * loadContent("plp_1", isBanner = true) fetches a banner for "plp_1", and size, searchTerm and
     * products are used only by the carousel path.
     */
    fun loadContent(
        recs: String,
        size: Int? = null,
        searchTerm: String? = null,
        products: List<ProductCardData> = emptyList(),
        isBanner: Boolean = false,
    ) {
        placement = recs
        this.size = size
        this.searchTerm = searchTerm
        this.products = products
        if (isBanner) {
            fetchBannerContent()
        } else {
            fetchContent()
        }
    }

    fun setVisible(isVisible: Boolean) {
        visibleState.value = isVisible
    }

    private fun fetchContent() {
        viewModelScope.launch {
            repository.getContent(placement, size, searchTerm, products).collect { resource ->
                when (resource) {
                    is Resource.Loading -> loadingFlow.value = LoadingState.LOADING
                    is Resource.Success -> loadingFlow.value = LoadingState.LOADED
                    is Resource.Error -> loadingFlow.value = LoadingState.FAILED
                }
                contentState.value = resource.data
            }
        }
    }

    /**
     * Nothing happens when mainNavigationController is null.
     */
    private fun navigateToProduct(url: String) {
        navigationRepository.mainNavigationController?.singleNavigate(
            buildProductScreenUrl(productUrl = url),
        )
    }

    /**
     * For example, "homepage_1" gives "Home", "plp_1" gives "PLP", and any other placement gives
     * an empty label.
     */
    private fun placementLabel(placement: String): String {
        return when (placement) {
            "homepage_1" -> "Home"
            "plp_1" -> "PLP"
            else -> ""
        }
    }

    private fun sendBeacon(url: String) {
        repository.sendBeaconEvent(url)
    }

    /**
     * Sends one beacon for the content as a whole, if it has one, and then one load beacon for
     * each product that carries beacons.
     */
    private fun sendLoadBeacons() {
        val data = contentFlow.value
        data?.onLoadBeacon?.let(::sendBeacon)
        data?.products?.forEach { product ->
            product.criteoBeacons?.let { beacons ->
                sendBeacon(beacons.onLoadBeacon)
            }
        }
    }

    override fun onProductViewed(
        product: ProductCardData,
        index: Int,
    ) {
        // A product with a null id is never recorded or beaconed. A repeated id sends nothing.
        product.id?.let { id ->
            if (!productMap.containsKey(id)) {
                productMap[id] = product
                product.criteoBeacons?.let { beacons ->
                    sendBeacon(beacons.onViewBeacon)
                }
            }
        }
    }

    override fun onProductClicked(product: ProductCardData) {
        // Navigation happens only when the product has beacons. It goes to navigateBeacon with
        // "https:" prepended.
        val tracking = product.criteoBeacons
        tracking?.let {
            logDebug("Criteo ViewModel", "Navigating with product beacon: https:" + it.navigateBeacon)
            navigateToProduct("https:" + it.navigateBeacon)
        }

        // Both analytics events are sent even when there are no beacons, and a missing id is
        // reported as "".
        with(analyticsService) {
            sendAnalyticsEvent(
                CarouselAnalyticsEvent(
                    CarouselEvent.criteoItemClicked(
                        product.screenPosition,
                        product.id ?: "",
                        CarouselEvent.getLocation(placement),
                    ),
                ),
            )

            sendAnalyticsEvent(GenericAnalyticsEvent("tap_interaction", placementLabel(placement), "criteo_carousel"))
        }
    }

    /**
     * The url is not used. bannerTracked is set only when a view beacon exists, so a null beacon
     * leaves later calls free to try again.
     */
    override fun onLinkClicked(url: String) {
        if (!bannerTracked) {
            contentFlow.value?.onViewBeacon?.let {
                sendBeacon(it)
                bannerTracked = true
            }
        }
    }

    override fun onRetry() {
        // Load beacons go out only once and only when the current content has products. With no
        // products the flag stays false.
        if (!contentTracked) {
            contentFlow.value?.let {
                if (!it.products.isNullOrEmpty()) {
                    sendLoadBeacons()
                    contentTracked = true
                }
            }
        }
    }

    override fun onBannerViewed(data: CriteoBannerContent) {
        if (!bannerTracked) {
            // The flag is set before the send, so a repeated view does not send a second beacon.
            bannerTracked = true
            sendBeacon(data.onViewBeacon)
        }
    }

    override fun onBannerClicked(data: CriteoBannerContent) {
        // An empty url sends no click beacon and does not navigate.
        if (data.url.isNotEmpty()) {
            sendBeacon(data.onClickBeacon)
            navigateToProduct(data.url)
        }
    }
}
