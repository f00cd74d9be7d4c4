/*
 * Puts a close icon button, sized 32 by 24 dp, into a top app bar row and calls the supplied
 * onClick when it is tapped.
 */
package com.garbelio.search.search.ui.filterDetails

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.dp

internal class FilterDetailsScreenFilterTopBarClosure3x3(private val onClick: () -> Unit) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(topAppBar: RowScope) {
        // Click handler is remembered and rebuilt only when onClick changes
        val clickAction = remember(onClick) { { onClick() } }
        val modifier = Modifier.size(32.dp, 24.dp)
        // A traversal index of 2.0 puts the button after siblings at the default index 0 when
        // screen readers move through the bar.
        IconButton(
            onClick = clickAction,
            modifier = modifier.semantics { traversalIndex = 2.0f },
            content = ComposableSingletonsFilterDetailsScreen.closeIconLambda,
        )
    }
}
