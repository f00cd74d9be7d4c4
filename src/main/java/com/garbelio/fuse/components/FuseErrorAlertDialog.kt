/*
 * Renders an error alert driven by a MutableState<Boolean> that the caller owns: the dialog is
 * shown while the state is true, and every way of leaving it writes false back. A text argument
 * wins over its resource id, and when both are null an empty string is shown. Both buttons go
 * through one close-then-act helper.
 */
package com.garbelio.fuse.components

import androidx.annotation.StringRes
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.garbelio.fuse.theme.black000000
import com.garbelio.fuse.utils.ButtonConfig

/**
 * An error dialog shown while [openDialogState] is set: the title and body (given as text or as string resources),
 * the confirm button and an optional dismiss button. Either button closes the dialog, then runs its action.
 */
@Composable
fun FuseErrorAlertDialog(
    openDialogState: MutableState<Boolean>,
    alertTitle: String? = null,
    @StringRes alertTitleRes: Int? = null,
    alertBody: String? = null,
    @StringRes alertBodyRes: Int? = null,
    confirmButtonConfig: ButtonConfig,
    dismissButtonConfig: ButtonConfig? = null,
) {
    if (!openDialogState.value) return
    // Shared by onDismissRequest and both buttons, so a back press or a tap outside also closes
    // the dialog, but runs no button action.
    val close = { openDialogState.value = false }
    AlertDialog(
        onDismissRequest = close,
        modifier = Modifier.testTag("fuse_error_alert_dialog"),
        title = {
            FuseText(
                text = alertTitle ?: alertTitleRes?.let { stringResource(it) }.orEmpty(),
                color = black000000,
                fontWeight = FontWeight.Bold,
            )
        },
        text = { FuseText(text = alertBody ?: alertBodyRes?.let { stringResource(it) }.orEmpty(), color = black000000) },
        confirmButton = { DialogButton(confirmButtonConfig, close) },
        dismissButton = dismissButtonConfig?.let { config -> { DialogButton(config, close) } },
    )
}

/**
 * close() runs before the action, so an action that sets the state back to true reopens the
 * dialog; a null action only closes it.
 */
@Composable
private fun DialogButton(config: ButtonConfig, close: () -> Unit) {
    TextButton(
        onClick = {
            close()
            config.action?.invoke()
        },
        modifier = Modifier.testTag(config.testTag),
    ) {
        // A set labelId is resolved and takes priority over the plain label; the text colour is
        // the button type's border colour.
        FuseText(text = config.labelId?.let { stringResource(it) } ?: config.label, color = config.buttonType.borderColor)
    }
}
