/*
 * Extension helpers over Navigation controllers. They build tab-switch options, reset the stack to
 * a route, and check whether a graph is ready. They also guard navigate and pop so these run only
 * while the current entry is resumed, which drops calls made during a transition.
 */
package com.garbelio.platform.utils.navigation

import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions

fun NavHostController.changeTabBuilder(
    inclusive: Boolean = false,
): NavOptions {
    // Pops to the start destination while saving state, then restores it single-top, so each tab
    // keeps its own back stack.
    return NavOptions.Builder()
        .setPopUpTo(
            graph.findStartDestination().id,
            inclusive,
            true,
        ).setLaunchSingleTop(true)
        .setRestoreState(true)
        .build()
}

/**
 * Navigation Extensions
 */
fun NavController.clearScreen(route: String) {
    try {
        this.navigate(route) {
            // Popping to the same route, not inclusive, clears the entries above an existing one
            // for that route.
            popUpTo(route) {
                inclusive = false
            }
        }
    } catch (_: Exception) { }
}

fun NavController.created(): Boolean {
    return try {
        // Reading graph.id throws while no graph is set, and the catch turns that into false.
        graph.id
        currentBackStackEntry != null && currentDestination != null
    } catch (_: Exception) {
        false
    }
}

fun NavBackStackEntry.lifecycleIsResumed() = this.lifecycle.currentState == Lifecycle.State.RESUMED

/**
 * This extension fixes[navigate] for limiting one request at a time
 *
 * @param route to navigate
 * @param navOptions to pass
 */
fun NavHostController.singleNavigate(
    route: String,
    navOptions: NavOptions? = null,
) {
    if (currentBackStackEntry?.lifecycleIsResumed() == true) {
        navigate(route, navOptions)
    }
}

/**
 * This extension fixes[navigate]  for limiting one request at a time
 *
 */
fun NavHostController.singlePopBackStack() {
    if (currentBackStackEntry?.lifecycleIsResumed() == true) {
        popBackStack()
    }
}
