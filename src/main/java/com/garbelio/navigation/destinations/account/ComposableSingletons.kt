/*
 * Keeps six composable destination bodies as stored lambda values, each ignoring its
 * NavBackStackEntry argument and rendering one route screen. Because they are vals of an object,
 * each lambda is built once, and every read returns that same instance.
 */
package com.garbelio.navigation.destinations.account

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.garbelio.login.navigation.LoginRoute
import com.garbelio.login.navigation.SignInDobRoute
import com.garbelio.login.navigation.SignInMultiAccountRoute
import com.garbelio.login.ui.loading.BiometricSignInProgress
import com.garbelio.ui.registration.FindMoreRoute

// Shared destination contents for the account navigation graph.
internal object ComposableSingletons {
  internal object AccountNavigationKt {
    /**
     * The receiver and parameter types match the content signature that navigation-compose's
     * composable() takes, so these can be passed in directly as destination content.
     */
    val lambda1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
      LoginRoute()
    }

    val lambda2: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
      BiometricsDeclineInfoRoute()
    }

    val lambda3: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
      BiometricSignInProgress()
    }

    val lambda4: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
      FindMoreRoute()
    }

    val lambda5: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
      SignInDobRoute()
    }

    val lambda6: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
      SignInMultiAccountRoute()
    }
  }
}
