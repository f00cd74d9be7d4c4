/*
 * Registers the home section as a nested graph under HomeDestination.route that opens at
 * home_screen. That screen hands the connection settings use case on to whichever home route it
 * renders. The offers and calendar list destinations are added inside the same nested graph.
 */
package com.garbelio.navigation.destinations.home

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation

import com.garbelio.domain.error.IConnectionSettingsUseCase
import com.garbelio.home.HomeRoute
import com.garbelio.home.amplience.ui.NewHomeRoute
import com.garbelio.navigation.destinations.calendar.calendarListScreen
import com.garbelio.navigation.destinations.offers.offersGraph
import com.garbelio.platform.navigation.HomeDestination
import com.garbelio.services.config.ConfigViewModel

fun NavGraphBuilder.homeGraph(connectionSettingsUseCase: IConnectionSettingsUseCase) {
    navigation(
        startDestination = "home_screen",
        route = HomeDestination.route,
    ) {
        composable(route = "home_screen") {
            // hiltViewModel ties this ViewModel to the current back stack entry, so the same
            // instance is reused while home_screen stays on the stack.
            val configViewModel = hiltViewModel<ConfigViewModel>()
            // The remote config flag picks between the new and the old home screen
            if (configViewModel.getBooleanConfig("amplience_homepage")) {
                NewHomeRoute(connectionSettingsUseCase = connectionSettingsUseCase)
            } else {
                HomeRoute(connectionSettingsUseCase = connectionSettingsUseCase)
            }
        }
        offersGraph()
        calendarListScreen()
    }
}
