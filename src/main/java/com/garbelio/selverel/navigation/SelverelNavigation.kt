/*
 * Registers two navigation destinations. The permission route queries the camera permission once,
 * then either asks its view model to navigate to try-on or shows the permission screen. The try-on
 * route loads AR data, starts the engine and shows the try-on screen. The permission use case
 * flows from the graph builder into the permission route's view model.
 */
package com.garbelio.selverel.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.garbelio.domain.permissions.IPermissionRequestUseCase
import com.garbelio.domain.permissions.PermissionState
import com.garbelio.selverel.view.SelverelPermissionScreen
import com.garbelio.selverel.view.SelverelArTryOnScreen
import com.garbelio.selverel.viewmodel.SelverelARPermissionsViewModel
import com.garbelio.selverel.viewmodel.SelverelARViewModel
import com.garbelio.platform.utils.logging.logDebug

@Composable
fun SelverelArPermissionRoute(
    permissionRequestUseCase: IPermissionRequestUseCase
) {
    val arPermissionsViewModel: SelverelARPermissionsViewModel = hiltViewModel()
    // Runs on each recomposition and happens before the effect below queries the permission.
    arPermissionsViewModel.setUseCase(permissionRequestUseCase)

    // Compose state: updating it triggers recomposition.
    var permissionState: PermissionState by remember { mutableStateOf(PermissionState.Unknown) }
    // A constant key means the query runs once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(true) {
        permissionState = arPermissionsViewModel.getCameraPermission(false, true)
    }
    when (permissionState) {
        PermissionState.Granted -> {
            arPermissionsViewModel.navigateToTryOnScreen()
        }
        PermissionState.Denied -> {
            // Denied reuses the permission screen but passes Unknown rather than the actual state.
            SelverelPermissionScreen(arPermissionsViewModel, PermissionState.Unknown)
        }
        PermissionState.Unknown -> {
            SelverelPermissionScreen(arPermissionsViewModel, permissionState)
        }
    }
}

@Composable
fun SelverelArTryOnRoute() {
    val arTryOnViewModel: SelverelARViewModel = hiltViewModel()
    // Load the AR data and start the engine; any failure is only logged.
    try {
        // Not wrapped in an effect, so both calls repeat on every recomposition of this route.
        arTryOnViewModel.getSelverelARData()
        arTryOnViewModel.initialiseEngine()
    } catch (exception: Exception) {
        logDebug("SelverelTryOn Route", exception.toString())
    }

    SelverelArTryOnScreen(arTryOnViewModel)
}

fun NavGraphBuilder.selverelGraph(
    permissionRequestUseCase: IPermissionRequestUseCase
) {
    composable("selverel_screen") { SelverelArPermissionRoute(permissionRequestUseCase) }
    // Route strings are the destinations other code navigates to.
    composable("selverel_try_on_screen") {
        SelverelArTryOnRoute()
    }
}
