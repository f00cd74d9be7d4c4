package com.garbelio.fuse.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Row content of a drop-down item that shows a plain text option.
 */
internal class FuseDropDownItemLabel(
    private val label: String
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(rowScope: RowScope) {
        // Unlike the color variant, no modifier or padding is applied.
        FuseText(text = label)
    }
}
