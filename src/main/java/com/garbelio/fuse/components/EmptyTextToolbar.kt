/*
 * Implements the text toolbar without ever showing one. showMenu and hide ignore every call,
 * including the copy, paste, cut and select-all callbacks, and status always reports Hidden.
 */
package com.garbelio.fuse.components

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.TextToolbar
import androidx.compose.ui.platform.TextToolbarStatus

internal object EmptyTextToolbar : TextToolbar {
    private val hiddenStatus = TextToolbarStatus.Hidden
    override fun showMenu(
        rect: Rect,
        onCopyRequested: (() -> Unit)?,
        onPasteRequested: (() -> Unit)?,
        onCutRequested: (() -> Unit)?,
        onSelectAllRequested: (() -> Unit)?,
    ) {
        // do nothing for this custom implementation
    }

    override fun hide() {
        // do nothing
    }

    override val status: TextToolbarStatus
        get() = hiddenStatus
}
