package com.garbelio.fuse.components

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

/**
 * Shows [message] (with an optional [actionLabel]) in [snackBarHostState] while [showSnackBarFlag] is set and
 * clears the flag when the snackbar goes; taking the action calls [onDismiss].
 */
@Composable
fun MessageSnackBar(
    showSnackBarFlag: MutableState<Boolean>,
    snackBarHostState: SnackbarHostState,
    message: String,
    actionLabel: String? = null,
    onDismiss: (() -> Unit)? = null,
) {
    LaunchedEffect(showSnackBarFlag.value, message) {
        if (showSnackBarFlag.value) {
            val result = snackBarHostState.showSnackbar(message = message, actionLabel = actionLabel)
            if (result == SnackbarResult.ActionPerformed) onDismiss?.invoke()
            showSnackBarFlag.value = false
        }
    }
}
