/*
 * Draws the close icon for the Find More dialog and exposes it as a single shared composable
 * object.
 */
package com.garbelio.ui.registration

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Close icon for the Find More dialog
 */
@Composable
private fun renderCloseIcon() {
    // The label comes from the login module's strings, so screen readers announce a close action.
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = stringResource(id = com.garbelio.login.R.string.close_content_description)
    )
}

internal object FindMoreDialogCloseIcon : @Composable () -> Unit {
    @Composable
    override fun invoke(): Unit = renderCloseIcon()
}
