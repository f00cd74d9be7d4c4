/*
 * A composable function object that draws the vector image it holds as an Icon, tinted with the
 * colour it holds and with no accessibility description.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class IconTextButtonIconTextButtonClosure2x1(
    private val imageVector: androidx.compose.ui.graphics.vector.ImageVector,
    private val tint: Color,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Padding comes before size in the chain, so the 4 dp sits outside the 64 dp icon and the
        // whole element takes up 72 by 72 dp.
        Icon(
            modifier =
                Modifier
                    .padding(4.dp)
                    .size(64.dp),
            imageVector = imageVector,
            contentDescription = null,
            tint = tint,
        )
    }
}
