/*
 * Adds one web screen destination at WEB_SCREEN_ROUTE with an optional string argument named by
 * URL that defaults to empty. Its composable wires consent, permission and biometrics
 * collaborators into a WebViewModel. It then renders TVGWebView with the model's current loading
 * state.
 */
package com.garbelio.navigation.destinations.webView

import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.consent.usecase.IRequestUserConsentUseCase
import com.garbelio.domain.permissions.IPermissionRequestUseCase
import com.garbelio.platform.navigation.URL
import com.garbelio.platform.navigation.WEB_SCREEN_ROUTE
import com.garbelio.webview.ui.TVGWebView
import com.garbelio.webview.viewmodel.WebViewModel

fun NavGraphBuilder.addWebGraph( requestUserConsentUseCase: IRequestUserConsentUseCase, biometrics: IBiometricsAuthenticator, permissionRequestUseCase: IPermissionRequestUseCase) {
  composable(
    route = WEB_SCREEN_ROUTE,
    arguments = listOf(navArgument(URL) { defaultValue = ""; type = NavType.StringType })
  ) {
    // With no owner argument, hiltViewModel uses LocalViewModelStoreOwner, here this route's back
    // stack entry, so the instance survives recomposition.
    val viewModel: WebViewModel = hiltViewModel()
    viewModel.requestConsentUseCase = requestUserConsentUseCase
    viewModel.permissionRequestUseCase = permissionRequestUseCase
    viewModel.setBiometricsAuthenticator(biometrics)
    // collectAsState subscribes to the loading flow and recomposes this block on each emission,
    // passing the latest value.
    TVGWebView(viewModel = viewModel, loading = viewModel.getLoadingStateFlow().collectAsState().value)
  }
}
