/*
 * Draws a 1 dp horizontal divider, inset 12 dp at start and end and coloured black000000, for use
 * as a lazy list item; invoke only forwards the item scope to drawDivider, which does not use it.
 */
package com.garbelio.search.search.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.garbelio.fuse.theme.black000000

internal object FilterDividerItemLambda : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        drawDivider(scope)
    }

    @Composable
    fun drawDivider(scope: LazyItemScope) {
        // Arguments are positional: the padding modifier, then the thickness, then the colour.
        HorizontalDivider(
            Modifier.padding(
                start =
                    Dp(
                        12f,
                    ),
                end =
                    Dp(
                        12f,
                    ),
            ),
            Dp(
                1f,
            ),
            black000000,
        )
    }
}
