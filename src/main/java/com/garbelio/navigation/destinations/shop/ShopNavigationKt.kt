/*
 * Builds the shop section of the navigation graph as a nested graph under ShopDestination.route
 * whose only screen, "shop_screen", shows ShopRoute. ShopRoute reads the boolean config flag
 * "amplience_homepage" to pick one of two departments view models. It passes that single instance
 * to ShopScreen as both the screen and the drawer view model.
 */
package com.garbelio.navigation.destinations.shop

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation

import com.garbelio.departments.amplience.NewDepartmentsViewModel
import com.garbelio.departments.viewmodel.DepartmentsViewModel
import com.garbelio.domain.error.ErrorPromptViewModel
import com.garbelio.platform.navigation.ShopDestination
import com.garbelio.services.config.ConfigViewModel
import com.garbelio.shop.ShopScreen

@Composable
fun ShopRoute(){
    // When reached through addShopGraph, this owner is the current back stack entry, so every view
    // model below is scoped to that destination and survives recomposition.
    val owner = LocalViewModelStoreOwner.current

    owner?.let {
        val viewModelConfig: ConfigViewModel = hiltViewModel(it)
        val errorPromptViewModel: ErrorPromptViewModel = hiltViewModel(it)

        // The flag is read on every composition, and all view models come from the same owner, so
        // a flag change adds the other departments view model to that store beside the first.
        if(viewModelConfig.getBooleanConfig("amplience_homepage" )) {
            val departmentsViewModel: NewDepartmentsViewModel = hiltViewModel(it)
            ShopScreen(
                screenViewModel = departmentsViewModel,
                drawerViewModel = departmentsViewModel,
                errorPromptViewModel = errorPromptViewModel
            )
        } else {
            val departmentsViewModel: DepartmentsViewModel = hiltViewModel(it)
            ShopScreen(
                screenViewModel = departmentsViewModel,
                drawerViewModel = departmentsViewModel,
                errorPromptViewModel = errorPromptViewModel
            )
        }
    } ?: throw IllegalStateException(
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    )
}

fun NavGraphBuilder.addShopGraph() {
    // startDestination must equal the inner composable route, or the nested graph has no screen to
    // open.
    navigation(startDestination = "shop_screen", route = ShopDestination.route) {
        composable(route = "shop_screen") {
            ShopRoute()
        }
    }
}
