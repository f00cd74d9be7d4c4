package com.garbelio.navigation.destinations.shop

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.consent.usecase.IRequestUserConsentUseCase
import com.garbelio.domain.permissions.IPermissionRequestUseCase
import com.garbelio.fuse.utils.fadeIn
import com.garbelio.fuse.utils.fadeInWithSlide
import com.garbelio.fuse.utils.fadeOut
import com.garbelio.fuse.utils.fadeOutWithSlide

fun NavGraphBuilder.productGraph(
    requestUserConsentUseCase: IRequestUserConsentUseCase,
    biometrics: IBiometricsAuthenticator,
    permissionRequestUseCase: IPermissionRequestUseCase,
) {
    composable(route = "product_screen?productId={productId}?productUrl={productUrl}",
        arguments = listOf(
            navArgument("productId") {
                defaultValue = ""
                type = NavType.StringType
            },
            navArgument("productUrl") {
                defaultValue = ""
                type = NavType.StringType
            }
        ),
        enterTransition = {
            // Arriving from the search results uses the sliding entrance
            if (this.initialState.destination.route == "search_results_screen?searchTerm={searchTerm}") {
                fadeInWithSlide
            } else {
                fadeIn
            }
        },
        exitTransition = { fadeOut },
        popEnterTransition = { fadeIn },
        popExitTransition = { fadeOutWithSlide }) {
        ProductRoute(requestUserConsentUseCase, biometrics, permissionRequestUseCase)
    }
}
