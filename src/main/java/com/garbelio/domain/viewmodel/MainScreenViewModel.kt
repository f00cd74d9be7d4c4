/*
 * Exposes main-screen state to the UI by turning repository flows into LiveData, with the basket
 * count passed through unchanged as a StateFlow. It forwards toolbar updates and nav-controller
 * lookups to the repositories. The add-on-sales configuration is built once during construction
 * from raw experiment data. The secure-screen, modal and experimentation dependencies are used
 * only while the properties are initialised, so they are not kept as fields.
 */
package com.garbelio.domain.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.navigation.NavHostController
import com.garbelio.domain.model.configuration.AddOnSalesConfiguration
import com.garbelio.domain.model.mainscreen.IMainScreenViewModel
import com.garbelio.domain.model.recommendations.ProductRecommendations
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.repository.ISecureScreenRepository
import com.garbelio.domain.repository.basket.BasketRepository
import com.garbelio.domain.repository.modal.IAddToBasketBottomSheetRepository
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.platform.utils.logging.logError
import com.garbelio.services.experimentation.IExperimentationModel
import com.garbelio.services.module.ServicesModule
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class MainScreenViewModel @Inject constructor(
        private val basketRepository: BasketRepository,
        private val toolbarRepository: IToolbarRepository,
        secureScreenRepository: ISecureScreenRepository,
        modalRepository: IAddToBasketBottomSheetRepository,
        experimentationModel: IExperimentationModel,
        private val navigationRepository: INavigationRepository) : ViewModel(),
        IMainScreenViewModel {

    companion object {
        /**
         * Key passed to the experimentation model to fetch the raw add-on-sales payload.
         */
        const val FIREBASE_ADDED_TO_BASKET_SHEET_KEY = "add_on_sales"
    }

    /**
     * `asLiveData` collects the flow only while the LiveData has active observers.
     */
    override val addedToBasketData: LiveData<ProductRecommendations> = modalRepository.addedToBasketDataFlow.asLiveData()
    override val shouldShowToolbar: LiveData<Boolean> = toolbarRepository.shouldShowToolbarFlow.asLiveData()
    override val toolbarState: LiveData<ToolbarState> = toolbarRepository.toolbarStateFlow.asLiveData()
    override val secureScreenState: LiveData<Boolean> = secureScreenRepository.secureScreenFlow.asLiveData()
    /**
     * Kept as a StateFlow so the current count can be read synchronously; null is a permitted
     * value.
     */
    override val basketCount: StateFlow<Int?> = basketRepository.count
    override fun setToolbarState(value: ToolbarState) = toolbarRepository.setToolbarState(value)
    /**
     * Both getters read the repository on every call, so they return whatever controller is
     * registered at that moment, or null.
     */
    fun getMainNavController(): NavHostController? = navigationRepository.mainNavController
    fun getModalNavController(): NavHostController? = navigationRepository.modalNavController

    // Parses the experiment payload, falling back to a default configuration when it is missing or invalid
    val configuration: AddOnSalesConfiguration = experimentationModel.getRawFeatureData(FIREBASE_ADDED_TO_BASKET_SHEET_KEY).let { rawFeatureData ->
        try {
            // When `fromJson` returns null, for example for a "null" payload, a default instance
            // is created by reflection. That requires `AddOnSalesConfiguration` to have a
            // no-argument constructor.
            ServicesModule.provideJsonParser().adapter(AddOnSalesConfiguration::class.java).fromJson(rawFeatureData)
                    ?: AddOnSalesConfiguration::class.java.newInstance()
        } catch (e: Exception) {
            // Parse failures on an empty payload are not logged; non-empty payloads are logged
            // together with the raw text.
            if (rawFeatureData.isNotEmpty()) {
                logError(AddOnSalesConfiguration::class.java.simpleName, Exception("String to data object error: $rawFeatureData"))
            }
            AddOnSalesConfiguration::class.java.newInstance()
        }
    }
}
