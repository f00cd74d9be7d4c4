/*
 * Renders one menu option's visible text and gives it a spoken description taken from values at
 * the same index, falling back to the text itself.
 */
package com.garbelio.fuse.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

internal class FuseDropDownMenuComponentFuseDropDownMenuClosure2x2x2x1x1(
    private val values: List<String>,
    private val index: Int,
    private val text: String
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        FuseText(
            modifier = Modifier.semantics {
                // e.g. values empty or index out of range: getOrNull yields null and the visible
                // text is spoken.
                contentDescription = values.getOrNull(index) ?: text
            },
            text = text
        )
    }
}
