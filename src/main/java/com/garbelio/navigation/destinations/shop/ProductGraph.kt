/*
 * Registers the product detail destination with two optional string arguments and fade-based
 * transitions. Its content forwards the consent, permission and biometrics dependencies to
 * ProductRoute. The caller supplies these once when building the graph, and the content lambda
 * captures them, so every visit to the destination receives the same instances.
 */
package com.garbelio.navigation.destinations.shop

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.consent.usecase.IRequestUserConsentUseCase
import com.garbelio.domain.permissions.IPermissionRequestUseCase
import com.garbelio.fuse.utils.getFadeIn
import com.garbelio.fuse.utils.getFadeInWithSlide
import com.garbelio.fuse.utils.getFadeOut
import com.garbelio.fuse.utils.getFadeOutWithSlide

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
                getFadeInWithSlide()
            } else {
                getFadeIn()
            }
        },
        exitTransition = { getFadeOut() },
        popEnterTransition = { getFadeIn() },
        popExitTransition = { getFadeOutWithSlide() }) {
        ProductRoute(requestUserConsentUseCase, biometrics, permissionRequestUseCase)
    }
}
