/*
 * Extends NavHostController with a home-screen check that also counts an empty back stack as being
 * on home.
 */
package com.garbelio.navigation

import androidx.navigation.NavHostController
import com.garbelio.platform.navigation.HomeDestination

fun NavHostController.isOnHomeScreen(): Boolean {
    return currentBackStackEntry == null ||
            currentBackStackEntry?.destination?.route.toString().contains("home_screen") ||
            currentBackStackEntry?.destination?.route.toString().contains(HomeDestination.route)
}
