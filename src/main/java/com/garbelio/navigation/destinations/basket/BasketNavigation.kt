/*
 * Wires the basket screen into navigation. basketGraph registers a nested graph with one
 * destination, and that destination calls BasketRoute. BasketRoute gets a Hilt BasketViewModel,
 * hands it the authenticator and consent use case passed down from the graph builder, sets the
 * toolbar title, and renders BasketScreen.
 */
package com.garbelio.navigation.destinations.basket

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.garbelio.basket.BasketScreen
import com.garbelio.basket.viewmodel.BasketViewModel
import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.consent.usecase.IRequestUserConsentUseCase
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.fuse.utils.getFadeIn
import com.garbelio.fuse.utils.getFadeOut
import com.garbelio.platform.navigation.BasketDestination

@Composable
fun BasketRoute(
  biometrics: IBiometricsAuthenticator,
  requestUserConsentUseCase: IRequestUserConsentUseCase,
) {
  val basketViewModel = hiltViewModel<BasketViewModel>()
  // Both assignments sit outside any effect, so they run again on every recomposition and
  // overwrite the view model's dependencies with the current arguments.
  basketViewModel.setBiometricsAuthenticator(biometrics)
  basketViewModel.requestConsentUseCase = requestUserConsentUseCase
  val context = LocalContext.current
  // The constant key sets the title once per entry into composition, not on each recomposition, so
  // leaving the screen and coming back sets it again.
  LaunchedEffect(true) {
    basketViewModel.setToolbarState(
      ToolbarState(
        title =
          context.resources.getString(com.garbelio.basket.R.string.basketStringResId)
      )
    )
  }
  BasketScreen(basketViewModel)
}

fun NavGraphBuilder.basketGraph(
  biometrics: IBiometricsAuthenticator,
  requestUserConsentUseCase: IRequestUserConsentUseCase,
) {
  // Navigating to BasketDestination.route opens "basket_screen" as the start destination, so this
  // string must match the composable route below.
  navigation(startDestination = "basket_screen", route = BasketDestination.route) {
    composable(
      route = "basket_screen",
      enterTransition = { getFadeIn() },
      exitTransition = { getFadeOut() },
      popExitTransition = { getFadeOut() },
    ) {
      BasketRoute(biometrics, requestUserConsentUseCase)
    }
  }
}
