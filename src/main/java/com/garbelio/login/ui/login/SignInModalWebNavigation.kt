/*
 * Registers the sign-in web route in a navigation graph and builds its screen. The graph entry
 * declares a url string argument that defaults to empty, and its content calls
 * SignInModalWebRoute. That route gets the Hilt SignInWebViewModel, gives it the biometrics
 * authenticator and the consent use case, then shows SignInModalWebScreen.
 */
package com.garbelio.login.ui.login

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.consent.usecase.IRequestUserConsentUseCase
import com.garbelio.login.viewmodel.SignInWebViewModel

@Composable
fun SignInModalWebRoute(
    biometrics: IBiometricsAuthenticator,
    requestUserConsentUseCase: IRequestUserConsentUseCase
) {
    // The apply block runs on every composition, so both dependencies are set again each time the
    // route recomposes.
    val viewModel = hiltViewModel<SignInWebViewModel>().apply {
        setBiometricsAuthenticator(biometrics)
        requestConsentUseCase = requestUserConsentUseCase
    }
    SignInModalWebScreen(viewModel = viewModel)
}

fun NavGraphBuilder.signInModalWebGraph(
    biometrics: IBiometricsAuthenticator,
    requestUserConsentUseCase: IRequestUserConsentUseCase
) {
    // Navigating to the route without a url query leaves the argument at its empty default.
    composable(
        route = "sign_in_modal_web_screen?url={url}",
        arguments = listOf(
            navArgument(
                name = "url",
                builder = {
                    defaultValue = ""
                    type = NavType.StringType
                }
            )
        )
    ) {
        SignInModalWebRoute(biometrics, requestUserConsentUseCase)
    }
}
