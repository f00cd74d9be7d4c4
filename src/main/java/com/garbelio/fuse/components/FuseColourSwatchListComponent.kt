/*
 * Draws a horizontal row of colour swatches sized to the given width. When the whole list fits,
 * every swatch is shown; otherwise only the first few are drawn, followed by a bold count of the
 * rest.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garbelio.data.product.SwatchSource
import com.garbelio.fuse.R
import com.garbelio.fuse.theme.color545454

@Composable
fun FuseColourSwatchList(
    modifier: Modifier = Modifier,
    swatches: List<SwatchSource>,
    width: Dp
) {
    val swatchWidth = 22.dp
    // How many 22dp swatches fit, rounded down; a width of 150dp gives 6.8, so 6.
    val maxSwatches = (width / swatchWidth).toInt()
    // Swatches kept when the list overflows: 3 when at most six fit, otherwise 4.
    val displaySwatches = if (maxSwatches <= 6) 3 else 4

    LazyRow(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // In an overflowing list, indexes at or past displaySwatches still get an item slot but
        // emit nothing.
        itemsIndexed(swatches) { index, source ->
            if (swatches.size > maxSwatches && index < displaySwatches) {
                FuseColourSwatch(swatch = source, modifier = Modifier.padding(end = 2.dp))
            } else if (swatches.size <= maxSwatches) {
                FuseColourSwatch(swatch = source, modifier = Modifier.padding(end = 2.dp))
            }
        }
        // Trailing count of the swatches that did not fit
        item {
            // With 10 swatches at 150dp, 3 are drawn and the count shows 10 - 3 = 7.
            if (swatches.size > maxSwatches) {
                FuseText(
                    text = stringResource(R.string.swatch_overflow_count, swatches.size - displaySwatches),
                    modifier = Modifier.padding(start = 6.dp),
                    color = color545454,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
