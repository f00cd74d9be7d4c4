package com.garbelio.fuse.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Content of the text button: shows [text] in [color], see [FuseText].
 */
internal class FuseTextButtonComponentFuseTextButtonClosure2(
    private val text: String,
    private val color: Color,
) {
    /**
     * Only the text and colour are passed; every other FuseText setting keeps its default.
     */
    @Composable
    operator fun invoke(rowScope: RowScope) {
        FuseText(
            text = text,
            color = color,
        )
    }
}
