/*
 * Defines the account area's navigation destinations and its modal sign-in destinations for a
 * Jetpack Compose NavHost. accountGraph nests the account screen, account settings and help
 * destinations under AccountDestination.route. modalAccountGraph adds the login, biometrics,
 * date-of-birth, multi-account, find-more and web sign-in destinations directly to the calling
 * graph. Each route composable gets its Hilt ViewModel for the current back stack entry, hands it
 * any platform services passed down from the graph builder, and renders the matching screen.
 * Private helpers set the fade and slide animations and the defaults of the login arguments.
 */
package com.garbelio.navigation.destinations.account

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation

import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.consent.usecase.IRequestUserConsentUseCase
import com.garbelio.domain.chooser.IFileChooserResultLauncher
import com.garbelio.domain.error.IConnectionSettingsUseCase
import com.garbelio.domain.permissions.IPermissionRequestUseCase
import com.garbelio.fuse.utils.getFadeIn
import com.garbelio.fuse.utils.getFadeOut
import com.garbelio.fuse.utils.getSlideInFromRight
import com.garbelio.fuse.utils.getSlideOutToRight
import com.garbelio.login.ui.biometrics.BiometricsDeclineInfoScreen
import com.garbelio.login.navigation.LoginRoute
import com.garbelio.login.navigation.SignInDobRoute
import com.garbelio.login.navigation.SignInMultiAccountRoute
import com.garbelio.login.ui.biometrics.BiometricsOnboardingScreen
import com.garbelio.login.ui.loading.BiometricSignInProgress
import com.garbelio.login.ui.login.signInModalWebGraph
import com.garbelio.login.viewmodel.BiometricsDeclineInfoViewModel
import com.garbelio.login.viewmodel.BiometricsOnboardingViewModel
import com.garbelio.myaccount.ui.AuthRequiredScreen
import com.garbelio.myaccount.viewmodel.AuthRequiredViewModel
import com.garbelio.myaccount.viewmodel.MyAccountViewModel
import com.garbelio.navigation.destinations.help.helpScreenGraph
import com.garbelio.platform.navigation.AccountDestination
import com.garbelio.ui.registration.FindMoreRoute

/**
 * Builds both ViewModels the auth-required screen needs, then passes them along with the
 * navigation controller and platform services unchanged.
 */
@Composable
fun AccountRoute(
    navController: NavController,
    biometrics: IBiometricsAuthenticator,
    chooserResultLauncher: IFileChooserResultLauncher,
    permissionRequestUseCase: IPermissionRequestUseCase,
    requestUserConsentUseCase: IRequestUserConsentUseCase,
) {
    val authRequiredViewModel = hiltViewModel<AuthRequiredViewModel>()
    // This call sits in the composable body, so it runs on every recomposition, not once, and
    // hands the same authenticator over repeatedly while the destination is shown.
    authRequiredViewModel.registerBiometrics(biometrics)
    val myAccountViewModel = hiltViewModel<MyAccountViewModel>()
    AuthRequiredScreen(
        navController,
        authRequiredViewModel,
        myAccountViewModel,
        biometrics,
        chooserResultLauncher,
        permissionRequestUseCase,
        requestUserConsentUseCase
    )
}

@Composable
fun BiometricsDeclineInfoRoute() {
    val biometricsDeclineInfoViewModel = hiltViewModel<BiometricsDeclineInfoViewModel>()
    BiometricsDeclineInfoScreen(
        viewModel = biometricsDeclineInfoViewModel,
        biometricsCapability = biometricsDeclineInfoViewModel.getBiometricCapability()
    )
    // While this destination is composed, a system back press calls onEnableBiometrics instead of
    // popping the entry, so the ViewModel decides what happens on leaving.
    BackHandler {
        biometricsDeclineInfoViewModel.onEnableBiometrics()
    }
}

@Composable
fun BiometricsOnboardingRoute(biometrics: IBiometricsAuthenticator) {
    val biometricsOnboardingViewModel = hiltViewModel<BiometricsOnboardingViewModel>()
    // Like the registration in AccountRoute, this repeats on every recomposition.
    biometricsOnboardingViewModel.registerAuthenticator(biometrics)
    BiometricsOnboardingScreen(
        callback = biometricsOnboardingViewModel,
        capability = biometricsOnboardingViewModel.getBiometricCapability()
    )
    // A back press goes to onClose rather than popping the destination directly.
    BackHandler {
        biometricsOnboardingViewModel.onClose()
    }
}

fun NavGraphBuilder.accountGraph(
    navController: NavHostController,
    biometrics: IBiometricsAuthenticator,
    connectionSettingsUseCase: IConnectionSettingsUseCase,
    chooserResultLauncher: IFileChooserResultLauncher,
    permissionRequestUseCase: IPermissionRequestUseCase,
    requestUserConsentUseCase: IRequestUserConsentUseCase
) {
    // Navigating to AccountDestination.route lands on account_screen first; the other destinations
    // in this block are reached by their own routes within the nested graph.
    navigation(
        startDestination = "account_screen",
        route = AccountDestination.route
    ) {
        composable(
            route = "account_screen",
            enterTransition = { accountEnterTransition() },
            exitTransition = { accountExitTransition() },
            popExitTransition = { accountPopExitTransition() },
        ) {
            AccountRoute(
                navController,
                biometrics,
                chooserResultLauncher,
                permissionRequestUseCase,
                requestUserConsentUseCase
            )
        }

        // Settings and help destinations are added inside this nested graph rather than to the
        // outer one.
        accountSettingsGraph(biometrics)
        helpScreenGraph(connectionSettingsUseCase, biometrics, requestUserConsentUseCase)
    }
}

/**
 * Each destination is added straight to the calling builder, with no nested graph, so these route
 * strings must not clash with other routes in that graph.
 */
fun NavGraphBuilder.modalAccountGraph(
    biometrics: IBiometricsAuthenticator,
    requestUserConsentUseCase: IRequestUserConsentUseCase
) {
    // Both query arguments are optional. Plain login_screen gives biometric_failed=false and an
    // empty redirect_url, while login_screen?biometric_failed=true also keeps the empty redirect.
    composable(
        route = "login_screen?biometric_failed={biometric_failed}&redirect_url={redirect_url}",
        arguments = listOf(
            navArgument("biometric_failed") {
                // Query-string arguments need a default value or nullability, and this helper
                // supplies the default.
                configureBooleanArgument()
            },
            navArgument("redirect_url") {
                configureStringArgument()
            }
        ),
        enterTransition = { loginEnterTransition() },
        exitTransition = { loginExitTransition() },
        popExitTransition = { loginPopExitTransition() },
    ) {
        LoginRoute()
    }

    composable(route = "biometrics_onboarding_route") {
        BiometricsOnboardingRoute(biometrics)
    }

    composable(route = "biometrics_decline_info_route") {
        BiometricsDeclineInfoRoute()
    }

    composable(route = "biometric_sign_in_progress") {
        BiometricSignInProgress()
    }

    composable(route = "find_more_modal_route") {
        FindMoreRoute()
    }

    composable(route = "sign_in_dob_route") {
        SignInDobRoute()
    }
    composable(route = "sign_in_multi_acc_route") {
        SignInMultiAccountRoute()
    }

    // The web sign-in destinations from the login module are added to this same graph.
    signInModalWebGraph(biometrics, requestUserConsentUseCase)
}

/**
 * Account destinations fade in and out. The login destination slides in from the right and slides
 * out to the right, and its exit and pop exit use the same animation.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.accountEnterTransition() =
    getFadeIn()

private fun AnimatedContentTransitionScope<NavBackStackEntry>.accountExitTransition() =
    getFadeOut()

private fun AnimatedContentTransitionScope<NavBackStackEntry>.accountPopExitTransition() =
    getFadeOut()

private fun AnimatedContentTransitionScope<NavBackStackEntry>.loginEnterTransition() =
    getSlideInFromRight()

private fun AnimatedContentTransitionScope<NavBackStackEntry>.loginExitTransition() =
    getSlideOutToRight()

private fun AnimatedContentTransitionScope<NavBackStackEntry>.loginPopExitTransition() =
    getSlideOutToRight()

/**
 * With a false default, biometric_failed reads as false when the query omits it.
 */
private fun NavArgumentBuilder.configureBooleanArgument() {
    defaultValue = false
    type = NavType.BoolType
}

/**
 * A missing redirect_url arrives as an empty string rather than null.
 */
private fun NavArgumentBuilder.configureStringArgument() {
    defaultValue = ""
    type = NavType.StringType
}
