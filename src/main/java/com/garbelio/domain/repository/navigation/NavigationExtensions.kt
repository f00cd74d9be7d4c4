/*
 * singleNavigate navigates only when the current back stack entry is RESUMED, so calls made during
 * a transition or with no entry are ignored.
 */
package com.garbelio.domain.repository.navigation

import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

fun NavBackStackEntry.lifecycleIsResumed() = this.lifecycle.currentState == Lifecycle.State.RESUMED

fun NavHostController.singleNavigate(route: String) {
    if (currentBackStackEntry?.lifecycleIsResumed() == true)
        navigate(route)
}
