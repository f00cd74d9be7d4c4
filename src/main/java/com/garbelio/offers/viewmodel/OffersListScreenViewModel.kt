/*
 * Backs the offers list screen. In init it starts a coroutine in viewModelScope that loads the
 * offer types and then the offer list, both with forceRefresh, and publishes each through a
 * StateFlow that the UI reads as offersState and loadingState. Selecting an offer puts it in the
 * shared selected-offer repository, then navigates to the detail route and resets the toolbar. The
 * account number is saved at creation for checkUserChanged, just as the detail screen does.
 */
package com.garbelio.offers.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbelio.domain.model.offers.OfferContent
import com.garbelio.domain.model.toolbar.IToolbarDispatcher
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.offer.ISelectedOffer
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.domain.usecase.GetOffersTypeUseCase
import com.garbelio.domain.usecase.GetOffersUseCase
import com.garbelio.domain.usecase.OffersTypeModel
import com.garbelio.offers.ui.IOffersListScreenInteractionInterface
import com.garbelio.platform.utils.navigation.singleNavigate
import com.garbelio.platform.utils.navigation.singlePopBackStack
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class OffersListScreenViewModel @Inject constructor(
    private val offersUseCase: GetOffersUseCase,
    private val offersTypeUseCase: GetOffersTypeUseCase,
    private val toolbarRepository: IToolbarRepository,
    private val navigationRepository: INavigationRepository,
    private val selectedOfferRepository: ISelectedOffer,
    private val sessionRepository: SessionRepository
) : ViewModel(), IOffersListScreenInteractionInterface, IToolbarDispatcher {

    /**
     * Holds None until the load finishes. A null result from the use case is also stored as None.
     */
    private val offersTypeState = MutableStateFlow<OffersTypeModel>(OffersTypeModel.None)
    /**
     * Empty until the launched load assigns the fetched list.
     */
    private val offersListState = MutableStateFlow<List<OfferContent>>(listOf())
    private var account = ""

    init {
        // Both loads run one after the other in the same coroutine, so the list request starts
        // only after the types call returns.
        viewModelScope.launch {
            offersTypeState.value = (offersTypeUseCase(forceRefresh = true)
                ?: OffersTypeModel.None)

            offersListState.value = offersUseCase(forceRefresh = true)
        }

        sessionRepository.user?.let { account = it.accountNumber }
    }

    override val offersState: StateFlow<OffersTypeModel>
        get() = offersTypeState

    /**
     * If the signed-in account number differs from the one saved in init, the toolbar goes back to
     * a default ToolbarState and the navigation stacks are reset. With no user, nothing happens.
     */
    fun checkUserChanged() {
        sessionRepository.user?.let {
            if (it.accountNumber != account) {
                setToolbarState(ToolbarState())
                navigationRepository.resetNavStacks()
            }
        }
    }

    fun popBackStack() {
        navigationRepository.mainNavigationController?.let {
            it.singlePopBackStack()
        }
    }

    override fun onOfferSelected(data: OfferContent) {
        // The offer must be stored before navigating, because the detail screen reads it from this
        // shared repository through getCurrentOffer.
        selectedOfferRepository.currentOffer = data
        navigationRepository.mainNavigationController?.let {
            it.singleNavigate("offers_detail_screen")
        }
        // Resets the toolbar to a default ToolbarState after starting the navigation.
        setToolbarState(ToolbarState())
        selectedOfferRepository.currentOffer
    }

    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }

    /**
     * Exposes the offer list. It stays empty until the init coroutine assigns the result.
     */
    override val loadingState: StateFlow<List<OfferContent>>
        get() = offersListState
}
