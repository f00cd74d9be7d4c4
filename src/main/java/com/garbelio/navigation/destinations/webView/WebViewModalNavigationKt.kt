/*
 * Registers two destinations, product_screen and modal_web_screen, whose string arguments default
 * to empty so they are optional in the route. Both composables close over the consent, permission
 * and biometrics collaborators given to modalWebGraph. Only ModalWebRoute also receives the file
 * chooser launcher. It assigns these collaborators onto a ModalWebViewModel from the current
 * ViewModelStoreOwner and then draws ModalWebScreen, throwing if no owner is present.
 */
package com.garbelio.navigation.destinations.webView

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.consent.usecase.IRequestUserConsentUseCase
import com.garbelio.domain.chooser.IFileChooserResultLauncher
import com.garbelio.domain.permissions.IPermissionRequestUseCase
import com.garbelio.navigation.destinations.shop.ProductRoute
import com.garbelio.webview.ui.ModalWebScreen
import com.garbelio.webview.viewmodel.ModalWebViewModel

@Composable
fun ModalWebRoute(requestUserConsentUseCase: IRequestUserConsentUseCase,
                  permissionRequestUseCase: IPermissionRequestUseCase,
                  chooserResultLauncher: IFileChooserResultLauncher,
                  biometrics: IBiometricsAuthenticator){
    val owner = LocalViewModelStoreOwner.current

    owner?.let {
        // Scoped to the owner, so recompositions get the same instance instead of a new one.
        val viewModel: ModalWebViewModel = hiltViewModel(it)
        // These assignments run on every recomposition, so the view model always holds the latest
        // instances; they come before ModalWebScreen so the screen never sees them unset.
        viewModel.requestConsentUseCase = requestUserConsentUseCase
        viewModel.permissionRequestUseCase = permissionRequestUseCase
        viewModel.fileChooserResultLauncher = chooserResultLauncher
        viewModel.setBiometricsAuthenticator(biometrics)
        ModalWebScreen(viewModel = viewModel)
    } ?: throw IllegalStateException(
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    )
}

fun NavGraphBuilder.modalWebGraph(requestUserConsentUseCase: IRequestUserConsentUseCase,
                                  permissionRequestUseCase: IPermissionRequestUseCase,
                                  chooserResultLauncher: IFileChooserResultLauncher,
                                  biometrics: IBiometricsAuthenticator) {

    composable(
        route = "product_screen?productId={productId}?productUrl={productUrl}",
        arguments = listOf(
            navArgument("productId") {
                // The empty default lets a bare "product_screen" still match this destination and
                // read productId as an empty string.
                defaultValue = ""
                type = NavType.StringType
            },
            navArgument("productUrl"){
                defaultValue = ""
                type = NavType.StringType
            }
        )
    ) {
        // Only consent, biometrics and permission collaborators are forwarded here; the chooser
        // launcher is not, and the route arguments are not passed as parameters.
        ProductRoute(requestUserConsentUseCase = requestUserConsentUseCase,
            biometrics = biometrics,
            permissionRequestUseCase = permissionRequestUseCase)
    }

    composable(
        route = "modal_web_screen?url={url}",
        arguments = listOf(
            navArgument("url") {
                defaultValue = ""
                type = NavType.StringType
            }
        )
    ) {
        // Receives all four collaborators given to modalWebGraph, including the chooser launcher
        // that ProductRoute does not get.
        ModalWebRoute(requestUserConsentUseCase = requestUserConsentUseCase,
            permissionRequestUseCase = permissionRequestUseCase,
            chooserResultLauncher = chooserResultLauncher,
            biometrics = biometrics)
    }
}
