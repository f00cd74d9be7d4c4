/*
 * Registers the category destination in a navigation graph and picks which view model drives the
 * shared CategoryScreen. categoryGraph declares a route with two optional string query arguments,
 * and its content calls CategoryRoute, which reads a boolean config flag on each composition to
 * choose between two Hilt-provided view models.
 */
package com.garbelio.navigation.destinations.shop

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import com.garbelio.departments.amplience.NewCategoryViewModel
import com.garbelio.departments.ui.categories.CategoryScreen
import com.garbelio.departments.viewmodel.CategoryViewModel
import com.garbelio.services.config.ConfigViewModel

@Composable
fun CategoryRoute() {
    // Inside a navigation destination, hiltViewModel scopes the view model to the current back
    // stack entry.
    val configViewModel = hiltViewModel<ConfigViewModel>()
    // The Amplience-backed category screen is used when the config flag is enabled
    if (configViewModel.getBooleanConfig("amplience_homepage")) {
        val newCategoryViewModel: NewCategoryViewModel = hiltViewModel()
        CategoryScreen(newCategoryViewModel)
    } else {
        val categoryViewModel: CategoryViewModel = hiltViewModel()
        CategoryScreen(categoryViewModel)
    }
}

fun NavGraphBuilder.categoryGraph() {
    composable(route = "category_screen?departmentName={departmentName}&departmentDimension={departmentDimension}",
        arguments = listOf(
            navArgument("departmentName") {
                // An empty default lets the destination open with either argument omitted, for
                // example plain "category_screen".
                defaultValue = ""
                type = NavType.StringType
            },
            navArgument("departmentDimension") {
                defaultValue = ""
                type = NavType.StringType
            }
        )) {
        CategoryRoute()
    }
}
