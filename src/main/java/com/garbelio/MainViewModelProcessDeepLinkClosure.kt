/*
 * Turns a deep link string into a route published on the view model's routeIntoFlow. It first
 * picks an identifier: the first sub-part for https links that have sub-parts, and the host
 * otherwise. With no signed-in user, or without 'promotion' in that identifier, one of two link
 * processors builds the route, chosen by whether the configuration treats the link as an app URL.
 * Otherwise it routes to an offer's detail screen when an offer id is present, and to the offers
 * list if not.
 */
package com.garbelio

import com.garbelio.domain.extensions.getAllDeepLinkSubParts
import com.garbelio.domain.extensions.getDeepLinkHost
import com.garbelio.domain.model.offers.OfferType
import com.garbelio.domain.utils.DeepLinkProcessor
import com.garbelio.domain.utils.RouteInto
import com.garbelio.domain.utils.UniversalLinkProcessor
import kotlinx.coroutines.CoroutineScope

internal class MainViewModelProcessDeepLinkClosure(
    private val deepLink: String,
    private val viewModel: MainViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val subParts = deepLink.getAllDeepLinkSubParts()
        val deepLinkStringIdentifier = if (deepLink.startsWith(
                prefix = "https",
                ignoreCase = true
            )
            && subParts.isNotEmpty()
        ) {
            subParts.first()
        } else {
            deepLink.getDeepLinkHost()
        }
        // The match is a substring test, so an identifier such as 'promotions' also takes the
        // offers branch.
        if (viewModel.sessionRepository.user == null
            || !deepLinkStringIdentifier.contains(regex = "promotion".toRegex())
        ) {
            val routeIntoFlow = viewModel.routeIntoFlow
            if (viewModel.configRepository.configurationModel
                    .isAppUrl(url = deepLink)
            ) {
                routeIntoFlow.value = DeepLinkProcessor()
                    .getRouteFromDeepLink(
                        link = deepLink,
                        checkPathIsDepartmentUseCase = viewModel.checkPathIsDepartmentUseCase,
                        getHelpContentFromIdUseCase = viewModel.getHelpContentFromIdUseCase,
                        featureRemoteDataSource = viewModel.firebaseRemoteConfigurationDataSource,
                        navigationRepository = viewModel.navigationRepository
                    )
            } else {
                routeIntoFlow.value = UniversalLinkProcessor()
                    .getRouteFromUniversalLink(
                        link = deepLink,
                        checkPathIsDepartmentUseCase = viewModel.checkPathIsDepartmentUseCase
                    )
            }
        } else {
            // For https links the id is the sub-part after the identifier, and otherwise it is the
            // first sub-part, cut at '?'. For example, https sub-parts [promotion, 42?src=x] give
            // '42', and a missing part gives an empty id.
            val offersId = (subParts.getOrNull(
                index = if (deepLink.startsWith(prefix = "https", ignoreCase = true)) 1 else 0
            )
                ?.split("?")
                ?.get(index = 0)
                ?: "")
            if (offersId.isNotEmpty()) {
                // navigate to offer detail screen
                viewModel.getOfferByIdUseCase(offerId = offersId)?.also { offer ->
                    when (offer.type) {
                        // Loyalty offers are looked up but cause no navigation.
                        OfferType.LOYALTY -> Unit

                        OfferType.EXCLUSIVE,
                        OfferType.ACCOUNT -> {
                            viewModel.selectedOfferRepository.currentOffer = offer
                            viewModel.routeIntoFlow.value = RouteInto(
                                route = "offers_detail_screen"
                            )
                        }
                    }
                }
            } else if (viewModel.offersRepository.isOffersEnabled()) {
                // navigate to offer list screen
                val allOffers = viewModel.getOffersUseCase(forceRefresh = true)
                // Offers are fetched with a forced refresh, and an empty result routes nowhere.
                if (allOffers.isNotEmpty()) {
                    viewModel.routeIntoFlow.value = RouteInto(
                        route = "offers_list_screen"
                    )
                }
            }
        }
    }
}
