/*
 * Backs the offer detail screen. It reads the offer that the list screen put in the shared
 * selected-offer repository and sets a toolbar whose back arrow clears that offer and pops the
 * main navigation stack. It also sends an offer's action to another screen according to the offer
 * type. The account number is saved when the view model is created, so checkUserChanged can reset
 * the toolbar and navigation stacks once a different user is signed in. An expanded flag is kept
 * as a StateFlow.
 */
package com.garbelio.offers.viewmodel

import androidx.lifecycle.ViewModel
import androidx.navigation.NavOptions
import com.garbelio.domain.model.offers.OfferContent
import com.garbelio.domain.model.offers.OfferType
import com.garbelio.domain.model.toolbar.IToolbarDispatcher
import com.garbelio.domain.model.toolbar.ToolbarStartIcon
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.offer.ISelectedOffer
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.platform.navigation.buildProductScreenUrl
import com.garbelio.platform.utils.navigation.changeTabBuilder
import com.garbelio.platform.utils.navigation.singleNavigate
import com.garbelio.platform.utils.navigation.singlePopBackStack
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class OffersDetailScreenViewModel @Inject constructor(
    private val toolbarRepository: IToolbarRepository,
    private val navigationRepository: INavigationRepository,
    private val selectedOfferRepository: ISelectedOffer,
    private val sessionRepository: SessionRepository
) : ViewModel(), IToolbarDispatcher {

    private var offerSelected = false
    /**
     * Holds the account number saved in init. It stays empty if no user was signed in at creation,
     * so any later user with a non-empty account number counts as changed.
     */
    private var account: String = ""

    /**
     * Starts true. Only setExpanded writes it, and getExpanded exposes it as read-only.
     */
    private val expanded = MutableStateFlow(true)

    init {
        sessionRepository.user?.let { account = it.accountNumber }
    }

    private fun clearSelectedOffer() {
        selectedOfferRepository.currentOffer = null
        offerSelected = false
    }

    /**
     * Runs as the toolbar's back action. It clears the shared offer before popping so that
     * getCurrentOffer returns null afterwards. If there is no main navigation controller, only the
     * clearing happens.
     */
    private fun popBackStack() {
        clearSelectedOffer()
        navigationRepository.mainNavigationController?.let {
            it.singlePopBackStack()
        }
    }

    fun setExpanded(isExpanded: Boolean) {
        expanded.value = isExpanded
    }

    fun navigateToOffer(offer: OfferContent) {
        // EXCLUSIVE offers open the product screen built from the offer's deep link, with state
        // restoring turned on. ACCOUNT offers go to the account route using the options from
        // changeTabBuilder.
        when (offer.type) {
            OfferType.EXCLUSIVE -> {
                navigationRepository.mainNavigationController?.let {
                    it.singleNavigate(
                        buildProductScreenUrl(productUrl = offer.detail.action.deepLink),
                        NavOptions.Builder().setRestoreState(true).build()
                    )
                }
            }
            OfferType.ACCOUNT -> {
                navigationRepository.mainNavigationController?.let {
                    it.singleNavigate(
                        "account_screen",
                        it.changeTabBuilder()
                    )
                }
            }
            OfferType.LOYALTY -> {
            }
        }
    }

    /**
     * Checks the current session user against the account saved at creation. When there is no
     * user, nothing happens. When the numbers differ, the toolbar goes back to a default
     * ToolbarState and every navigation stack is reset.
     */
    fun checkUserChanged() {
        sessionRepository.user?.let {
            if (it.accountNumber != account) {
                setToolbarState(ToolbarState())
                navigationRepository.resetNavStacks()
            }
        }

    }

    /**
     * Returns whatever the list screen stored. It is null before any offer is selected and after
     * the back action has run.
     */
    fun getCurrentOffer(): OfferContent? = selectedOfferRepository.currentOffer

    fun showDetailToolbar(title: String) {
        // For example, showDetailToolbar("Deals") shows the title "Deals" with a back arrow, and
        // tapping that arrow runs popBackStack.
        setToolbarState(
            ToolbarState(
                title = title,
                startActionCallBack = { popBackStack() },
                startIcon = ToolbarStartIcon.BACK_ARROW
            )
        )
    }

    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }

    fun getExpanded(): StateFlow<Boolean> = expanded
}
