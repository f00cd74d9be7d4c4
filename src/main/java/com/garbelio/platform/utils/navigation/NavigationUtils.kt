package com.garbelio.platform.utils.navigation

import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions

fun changeTabBuilder(
    navController: NavHostController,
    inclusive: Boolean = false,
): NavOptions {
    return NavOptions.Builder()
        .g(
            NavGraph.q.b(navController.G()).z(),
            inclusive,
            true,
        ).d(true)
        .m(true)
        .a()
}

/**
 * Navigation Extensions
 */
fun NavController.clearScreen(route: String) {
    try {
        this.U(route) {
            d(route) {
                c(false)
            }
        }
    } catch (_: Exception) { }
}

fun NavController.created(): Boolean {
    return try {
        G().z()
        C() != null && E() != null
    } catch (_: Exception) {
        false
    }
}

fun NavBackStackEntry.lifecycleIsResumed() = this.lifecycle.b() == Lifecycle.State.RESUMED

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
    if (C()?.lifecycleIsResumed() == true) {
        V(route, navOptions)
    }
}

/**
 * This extension fixes[navigate]  for limiting one request at a time
 *
 */
fun NavHostController.singlePopBackStack() {
    if (C()?.lifecycleIsResumed() == true) {
        Y()
    }
}
