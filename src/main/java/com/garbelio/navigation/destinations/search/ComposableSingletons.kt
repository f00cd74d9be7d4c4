/*
 * Holds a composable navigation destination body, stored in a mutable property, that reads a
 * boolean flag through a config view model obtained from Hilt and shows one of two search routes.
 */
package com.garbelio.navigation.destinations.search

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry

import com.garbelio.services.config.ConfigViewModel

internal object SearchComposableSingletons {

    internal object SearchNavigationKt {
        // Picks the search route variant depending on the "constructor_auto_suggest" remote config flag
        var `lambda-1`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
            val configViewModel: ConfigViewModel = hiltViewModel()
            if (configViewModel.getBooleanConfig("constructor_auto_suggest")) {
                // The flag is read on every run of this lambda, so each composition re-evaluates
                // which route to show.
                NewSearchRoute()
            } else {
                SearchRoute()
            }
        }
    }
}
