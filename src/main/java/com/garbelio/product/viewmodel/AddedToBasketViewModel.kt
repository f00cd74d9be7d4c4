/*
 * ViewModel for an added-to-basket bottom sheet. It exposes the modal repository's basket data as
 * LiveData, and both reads and sets sheet visibility through that same repository. It parses an
 * add-on sales configuration once from experimentation feature data, falling back to a default
 * instance. Basket navigation is delegated to the navigation repository, while product navigation
 * uses the main nav controller that the repository holds.
 */
package com.garbelio.product.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.navigation.NavHostController
import com.garbelio.analytics.data.AnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.domain.model.configuration.AddOnSalesConfiguration
import com.garbelio.domain.model.product.ProductSummary
import com.garbelio.domain.repository.modal.IAddToBasketBottomSheetRepository
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.platform.navigation.BasketDestination
import com.garbelio.platform.navigation.buildProductScreenUrl
import com.garbelio.platform.utils.logging.logError
import com.garbelio.platform.utils.navigation.singleNavigate
import com.garbelio.services.experimentation.IExperimentationModel
import com.garbelio.services.module.ServicesModule
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AddedToBasketViewModel @Inject constructor(
    experimentationModel: IExperimentationModel,
    private val modalRepository: IAddToBasketBottomSheetRepository,
    private val analyticsService: AnalyticsService,
    private val navigationRepository: INavigationRepository,
) : IAddedToBasketViewModel, ViewModel() {

    /**
     * asLiveData collects the flow only while the LiveData has active observers, so emissions made
     * while nothing observes are not delivered then.
     */
    override val addedToBasketData = modalRepository.addedToBasketDataFlow.asLiveData()

    /**
     * This is evaluated once, at construction, so later changes to the feature data do not reach
     * an existing ViewModel.
     */
    override val configuration = experimentationModel.getRawFeatureData("add_on_sales").let { configJsonString ->
        try {
            // A null result from fromJson, for example for the JSON text null, also falls back to
            // a default, which is built reflectively and so needs a public no-argument
            // constructor.
            ServicesModule.provideJsonParser().adapter(AddOnSalesConfiguration::class.java).fromJson(configJsonString)
                ?: AddOnSalesConfiguration::class.java.newInstance()
        } catch (error: Exception) {
            // If the configuration is passed in and it's un-parsable
            // log it and use default configuration
            if (configJsonString.isNotEmpty())
                // The original parse exception is not passed on; only the raw string is carried in
                // the new exception's message.
                logError(tag = AddOnSalesConfiguration::class.java.simpleName, throwable = Exception("String to data object error: $configJsonString"))
            AddOnSalesConfiguration::class.java.newInstance()
        }
    }

    override fun bottomSheetVisibilityFlow() = modalRepository.showBottomSheetFlow

    override fun setBottomSheetVisible(sheetState: Boolean) {
        modalRepository.setShowBottomSheetFlow(sheetState)
    }

    override fun navigateToBasket() {
        navigationRepository.safeNavigateToMainDestination(
            destination = BasketDestination,
            changeTab = true
        )
    }

    /**
     * With an empty id the route is built from linkUrl, otherwise from the id. For example, id ""
     * uses the product's link URL, while id "123" ignores the link. If the controller is null,
     * nothing navigates.
     */
    override fun navigateToProduct(product: ProductSummary) {
        if (product.id.isEmpty())
            mainNavController?.singleNavigate(route = buildProductScreenUrl(productUrl = product.linkUrl))
        else
            mainNavController?.singleNavigate(route = buildProductScreenUrl(productId = product.id))
    }

    override fun trackEvent(event: AnalyticsEvent) {
        analyticsService.sendAnalyticsEvent(event = event)
    }

    /**
     * The controller is read from the repository on each access, so one set after this ViewModel
     * is created is still used.
     */
    val mainNavController: NavHostController?
        get() = navigationRepository.mainNavigationController

    companion object
}
