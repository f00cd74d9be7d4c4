/*
 * Backs the recently viewed carousel. It feeds content from the use case into a state flow for the
 * UI, and turns card views and taps into navigation and analytics. Views are de-duplicated by
 * product id through productsById, so each id sends at most one Constructor.io view beacon. Taps
 * navigate to the product screen, then send two client-side events and a Constructor.io selection
 * beacon, each tagged with the screen name given to setScreenName.
 */
package com.garbelio.recentlyviewed.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbelio.analytics.data.CarouselAnalyticsEvent
import com.garbelio.analytics.data.GenericAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.domain.analytics.CarouselEvent
import com.garbelio.domain.constructor.ConstructorSdk
import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.domain.model.recommendations.recentlyviewed.RecentlyViewedContent
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.platform.navigation.buildProductScreenUrl
import com.garbelio.platform.utils.navigation.singleNavigate
import com.garbelio.recentlyviewed.ui.IRecentlyViewedInteractionInterface
import com.garbelio.recentlyviewed.usecase.GetRecentlyViewedUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * @property recentlyViewedUseCase use case to get recently viewed products
 * @property navigationRepository navigation
 * @property constructorSdk to send Constructor.io recommendation beacons
 * @property analyticsService client-side analytics
 */
@StabilityInferred(parameters = 0)
@HiltViewModel
class RecentlyViewedViewModel @Inject constructor(
    private val recentlyViewedUseCase: GetRecentlyViewedUseCase,
    private val navigationRepository: INavigationRepository,
    private val constructorSdk: ConstructorSdk,
    private val analyticsService: AnalyticsService
) : ViewModel(), IRecentlyViewedInteractionInterface {

    /** @see [contentFlow] */
    private val content = MutableStateFlow(RecentlyViewedContent())
    /**
     * Read-only view of content. It starts as an empty RecentlyViewedContent() and changes only
     * when loadContent receives data.
     */
    override val contentFlow: StateFlow<RecentlyViewedContent> = content
    /** @see [getProductMap] */
    private val productsById = mutableMapOf<String, ProductCardData>()
    /** @see [getScreenName] */
    private var screenName = ""
    private var selectedId = ""

    /**
     * Collects the product content and passes it to the UI layer.
     */
    private fun loadContent() {
        // Each call starts a new collector in viewModelScope, which is cancelled when the
        // ViewModel is cleared. In this class only clearState calls this, so content keeps its
        // empty default until then.
        viewModelScope.launch {
            recentlyViewedUseCase.getContent().collect { resource ->
                resource.data?.let {
                    // A resource with null data leaves the last content in place, so the UI keeps
                    // showing the earlier products instead of going blank.
                    content.value = it
                }
            }
        }
    }

    /**
     * @see IRecentlyViewedInteractionInterface.onProductViewed
     */
    override fun onProductViewed(product: ProductCardData, index: Int) {
        // Cards without an id are neither recorded nor beaconed.
        product.id?.let { id ->
            if (!productMap.contains(product.id)) {
                // The id is recorded before the beacon is sent, so later views of the same id skip
                // it. For example, scrolling away from product "A" and back to it sends only one
                // recommendedProductViewed call. Nothing in this class clears the map, not even
                // clearState.
                productMap[id] = product

                // Constructor.io analytics for recently viewed products
                product.recentlyViewedProductBeacons?.let { productsData ->
                    constructorSdk.recommendedProductViewed(
                        placement = productsData.placement,
                        resultId = productsData.resultId,
                        numResultsViewed = productsData.index,
                        resultCount = productsData.totalResultsCount,
                        sectionName = productsData.sectionName
                    )
                }
            }
        }
    }

    /**
     * @see IRecentlyViewedInteractionInterface.onProductClicked
     */
    override fun onProductClicked(product: ProductCardData) {
        // Navigation needs both an id and a main navigation controller. If either is null, the tap
        // still sends all the analytics below.
        product.id?.let { id ->
            navigationRepository.mainNavigationController?.let {
                it.singleNavigate(
                    route = buildProductScreenUrl(productId = id)
                )
            }
        }

        // Analytics
        analyticsService.sendAnalyticsEvent(
            GenericAnalyticsEvent(
                "tap_interaction",
                getScreenName(),
                "recently_viewed_carousel"
            )
        )
        // A card with a null id is reported with an empty SKU. The location comes from the screen
        // name, which is empty until setScreenName is called.
        val eventPayload = CarouselEvent.recentlyViewedItemClicked(
            screenPos = product.screenPosition,
            productSku = product.id ?: "",
            location = CarouselEvent.getLocation(getScreenName())
        )
        analyticsService.sendAnalyticsEvent(
            CarouselAnalyticsEvent(eventPayload)
        )

        // Constructor.io analytics for recently viewed products
        product.recentlyViewedProductBeacons?.let { productsData ->
            constructorSdk.recommendedProductSelected(
                placement = productsData.placement,
                strategyId = productsData.strategyId,
                customerId = productsData.customerId,
                sectionName = productsData.sectionName,
                resultId = productsData.resultId,
                resultCount = productsData.totalResultsCount,
                resultPositionOnPage = productsData.index
            )
        }
    }

    /** @see [screenName] */
    fun getScreenName() = screenName

    /** @see [screenName] */
    fun setScreenName(screen: String) {
        // Read by onProductClicked for every tap event, so set it before the carousel takes taps.
        screenName = screen
    }

    /**
     * Reloads latest recently viewed products data.
     */
    override fun clearState() {
        // This reloads without emptying productMap, so products already beaconed are not reported
        // again.
        loadContent()
    }

    // iRecentlyViewed
    override val productMap: MutableMap<String, ProductCardData> get() = productsById
}
