package com.garbelio

import androidx.lifecycle.lifecycleScope
import com.garbelio.domain.utils.RouteInto
import com.garbelio.navigation.isOnHomeScreen
import com.garbelio.platform.navigation.HomeDestination
import com.garbelio.platform.navigation.isProductOrCategoryRoute
import com.garbelio.platform.utils.navigation.created
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Waits until the main and modal navigation controllers are created and the graph is built,
 * polling every 500 ms, then opens the deep link on the main thread.
 */
internal class MainActivityObserveDeepLinkClosure1x1(
    private val activity: MainActivity,
    private val into: RouteInto,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // No timeout: the loop ends only on success, or when the surrounding coroutine is
        // cancelled at the delay.
        while (true) {
            val mainController = activity.navigationRepository.mainNavController

            if (mainController != null && mainController.created()) {
                val modalController = activity.navigationRepository.modalNavController

                // The modal controller is checked only after the main one is ready. Both
                // controllers and the graph must be ready in the same pass.
                if (modalController != null && modalController.created() && activity.isGraphBuilt) {
                    // Switch to Main thread for UI operations and navigation
                    withContext(Dispatchers.Main) {
                        activity.openDeepLink(into)
                    }
                    break
                }
            }
            delay(500)
        }
    }
}

/**
 * Opens a deep link by navigating to the specified route.
 * Product/category routes opened away from the home screen first switch to the home tab
 * and navigate to the route after a delay.
 */
private fun MainActivity.openDeepLink(into: RouteInto) {
    // Runs on every call, before any branch navigates.
    navigationRepository.closeAllModals()

    val navController = if (into.isModal) {
        navigationRepository.modalNavController
    } else {
        navigationRepository.mainNavigationController
    }

    navController?.let { controller ->
        if (isProductOrCategoryRoute(into.route) && !controller.isOnHomeScreen()) {
            navigationRepository.safeNavigateToMainDestination(
                HomeDestination,
                changeTab = true,
                clearScreen = false
            )
            // Waits 1500 ms after the home tab switch, then navigates with the controller picked
            // above. The route reset below has already run by then.
            lifecycleScope.launch(Dispatchers.Default) {
                delay(1500)
                withContext(Dispatchers.Main) {
                    controller.navigate(into.route)
                }
            }
        } else if (into.changeTabBuilder) {
            navigationRepository.safeNavigateToMainDestination(
                into.destination,
                changeTab = true,
                clearScreen = false,
                route = into.route
            )
        } else {
            controller.navigate(into.route)
        }
    }
    // Runs even when no controller is available, so the pending route is cleared either way.
    mainViewModel.resetRouteInto()
}
