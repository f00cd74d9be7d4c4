/*
 * Shares one instance each of the Find More dialog's close icon and divider.
 */
package com.garbelio.ui.registration

import androidx.compose.runtime.Composable

object FindMoreDialogSingletons {
    val closeIcon: @Composable () -> Unit = FindMoreDialogCloseIcon
    val divider: @Composable () -> Unit = FindMoreDialogDivider
}
