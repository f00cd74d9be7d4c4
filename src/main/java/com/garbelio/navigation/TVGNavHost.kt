/*
 * Builds the app's main NavHost, registering every feature's destinations in one graph bound to
 * the supplied controller. Biometrics, connection settings, consent, permission and file chooser
 * services are passed in once and handed on to the graph builders that take them, so each feature
 * graph receives only the subset its call lists.
 */
package com.garbelio.navigation

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.consent.usecase.IRequestUserConsentUseCase
import com.garbelio.domain.chooser.IFileChooserResultLauncher
import com.garbelio.domain.error.IConnectionSettingsUseCase
import com.garbelio.domain.permissions.IPermissionRequestUseCase
import com.garbelio.navigation.destinations.account.accountGraph
import com.garbelio.navigation.destinations.basket.basketGraph
import com.garbelio.navigation.destinations.home.homeGraph
import com.garbelio.navigation.destinations.savedforlater.saveForLaterGraph
import com.garbelio.navigation.destinations.search.searchGraph
import com.garbelio.navigation.destinations.shop.addShopGraph
import com.garbelio.navigation.destinations.shop.categoryGraph
import com.garbelio.navigation.destinations.shop.productGraph
import com.garbelio.navigation.destinations.webView.modalWebGraph
import com.garbelio.navigation.destinations.webView.addWebGraph
import com.garbelio.platform.navigation.HomeDestination

/**
 * route becomes the start destination, defaulting to the home route. Any value passed must name a
 * route that one of the builder's graphs registers, otherwise NavHost has no destination to start
 * from.
 */
@Composable
internal fun MainNavHost(
    navController: NavHostController,
    route: String = HomeDestination.route,
    biometrics: IBiometricsAuthenticator,
    connectionSettingsUseCase: IConnectionSettingsUseCase,
    requestUserConsentUseCase: IRequestUserConsentUseCase,
    permissionRequestUseCase: IPermissionRequestUseCase,
    chooserResultLauncher: IFileChooserResultLauncher
) {
    // Each builder call adds one feature's destinations to this single graph. Only accountGraph
    // and saveForLaterGraph receive navController. Giving another feature a new dependency
    // therefore means changing its call here and adding a MainNavHost parameter if none supplies
    // it yet.
    NavHost(
        navController = navController,
        startDestination = route,
        modifier = Modifier.fillMaxHeight(),
        builder = {
            homeGraph(connectionSettingsUseCase)
            addShopGraph()
            accountGraph(
                navController,
                biometrics,
                connectionSettingsUseCase,
                chooserResultLauncher,
                permissionRequestUseCase,
                requestUserConsentUseCase
            )
            saveForLaterGraph(
                navController,
                requestUserConsentUseCase,
                biometrics,
                permissionRequestUseCase
            )
            basketGraph(biometrics, requestUserConsentUseCase)
            productGraph(
                requestUserConsentUseCase,
                biometrics,
                permissionRequestUseCase,
            )
            searchGraph(connectionSettingsUseCase)
            categoryGraph()
            addWebGraph(
                requestUserConsentUseCase,
                biometrics,
                permissionRequestUseCase
            )
            modalWebGraph(
                requestUserConsentUseCase,
                permissionRequestUseCase,
                chooserResultLauncher,
                biometrics
            )
        }
    )
}
