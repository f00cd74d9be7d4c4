/*
 * Draws one color option row as an outlined color swatch followed by its label. The class is
 * itself a composable function of RowScope, so an instance can be passed wherever row content is
 * expected. The rowScope argument is not used. The caller's modifier applies only to the label.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garbelio.fuse.model.ColorLabelPair

/**
 * Row content of a drop-down item that shows a color swatch followed by its label.
 */
internal class FuseDropDownItemContent(
    private val colorLabelPair: ColorLabelPair,
    private val modifier: Modifier
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(rowScope: RowScope) {
        // The swatch and its outline get separate modifiers, sized 16dp and 20dp, so the outline
        // is 4dp larger than the swatch.
        OutlinedColorIcon(
            color = colorLabelPair.color,
            modifier = Modifier
                .padding(
                    start = 2.dp,
                    top = 10.dp,
                    end = 2.dp,
                    bottom = 8.dp
                )
                .size(16.dp),
            outlineModifier = Modifier
                .padding(
                    top = 8.dp,
                    end = 2.dp,
                    bottom = 8.dp
                )
                .size(20.dp)
        )
        // The label adds 8dp start and 4dp top padding after the caller's modifier.
        FuseText(
            text = colorLabelPair.label,
            modifier = modifier.padding(top = 4.dp, start = 8.dp)
        )
    }
}
