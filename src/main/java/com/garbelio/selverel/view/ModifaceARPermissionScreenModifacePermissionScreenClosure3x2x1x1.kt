/*
 * Suspending handler that asks the view model for the camera permission and acts on the answer: it
 * navigates onward when the permission is granted, and switches the visible dialog to the denied
 * one when it is refused.
 */
package com.garbelio.selverel.view

import androidx.compose.runtime.MutableState
import com.garbelio.domain.permissions.PermissionState
import com.garbelio.selverel.viewmodel.SelverelARPermissionsViewModel
import com.garbelio.platform.utils.logging.logDebug
import kotlinx.coroutines.CoroutineScope

internal class ModifaceARPermissionScreenModifacePermissionScreenClosure3x2x1x1(
    private val model: SelverelARPermissionsViewModel,
    private val showRationale: MutableState<Boolean>,
    private val showSettings: MutableState<Boolean>,
    private val showDenied: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any result other than Granted or Denied goes to the else branch and changes nothing on
        // screen.
        when (model.getCameraPermission(true, false)) {
            PermissionState.Granted -> {
                logDebug("selverel", "Permission page granted onclick from rational")
                model.navigateToTryOnScreen()
            }
            PermissionState.Denied -> {
                logDebug("selverel", "Permission page denied onclick from rational")
                // These flags are MutableState objects shared with the calling composable.
                // Clearing the other two flags first leaves only the denied dialog showing.
                showRationale.value = false
                showSettings.value = false
                showDenied.value = true
            }
            else -> Unit
        }
    }
}
