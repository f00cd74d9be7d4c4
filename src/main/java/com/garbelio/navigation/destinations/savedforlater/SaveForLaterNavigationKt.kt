/*
 * Builds the saved-for-later nested graph under SaveForLaterDestination.route, starting at
 * saved_screen. The consent, biometrics and permission dependencies are passed unchanged to each
 * screen route, and only saved_screen gets the NavHostController. Both wishlist destinations take
 * an optional wish_list_url query argument.
 */
package com.garbelio.navigation.destinations.savedforlater

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation

import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.consent.usecase.IRequestUserConsentUseCase
import com.garbelio.domain.permissions.IPermissionRequestUseCase
import com.garbelio.fuse.utils.getFadeIn
import com.garbelio.fuse.utils.getFadeOut
import com.garbelio.platform.navigation.SaveForLaterDestination
import com.garbelio.save.wishlist.view.CreateWishlistRoute
import com.garbelio.save.wishlist.view.WishlistItemsRoute

internal fun NavGraphBuilder.saveForLaterGraph(
  navController: NavHostController,
  requestUserConsentUseCase: IRequestUserConsentUseCase,
  biometrics: IBiometricsAuthenticator,
  permissionRequestUseCase: IPermissionRequestUseCase,
) {
  navigation(startDestination = "saved_screen", route =
      SaveForLaterDestination.route) {
    composable(route = "saved_screen") {
      SaveForLaterRoute(navController,requestUserConsentUseCase,biometrics)
    }
    composable(
        route = "wish_list_items?wish_list_url={wish_list_url}",
        arguments = listOf(navArgument("wish_list_url") {
          // The argument is a query parameter with a default, so a route with no wish_list_url
          // still matches, and the screen then receives an empty string.
          defaultValue = ""
          type = NavType.StringType
        }),
        enterTransition = {
          getFadeIn()
        },
        exitTransition = {
          getFadeOut()
        },
        popExitTransition = {
          getFadeOut()
        },
    ) {
      WishlistItemsRoute(requestUserConsentUseCase, biometrics, permissionRequestUseCase)
    }
    // This destination sets no transitions of its own, so it uses the transitions of the enclosing
    // NavHost.
    composable(
        route = "create_wishlist?wish_list_url={wish_list_url}",
        arguments = listOf(navArgument("wish_list_url") {
          defaultValue = ""
          type = NavType.StringType
        }),
    ) {
      CreateWishlistRoute(requestUserConsentUseCase, biometrics, permissionRequestUseCase)
    }
  }
}
