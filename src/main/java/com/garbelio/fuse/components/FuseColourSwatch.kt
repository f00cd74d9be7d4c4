/*
 * Draws small circular colour swatches in two ways. One loads a swatch image from a URL. The other
 * fills a circle from a colour name and uses a gradient when the name mentions multi.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.garbelio.data.product.SwatchSource
import com.garbelio.fuse.extensions.filterColour
import com.garbelio.fuse.extensions.createGradientBrush
import com.garbelio.fuse.theme.black000000

@Composable
fun FuseColourSwatch(
    modifier: Modifier = Modifier,
    swatch: SwatchSource
) {
    // The URL is copied to a local so that the null check below smart-casts it to non-null for
    // imageUrl.
    val url = swatch.imageSrc
    // When imageSrc is null nothing is drawn, so the swatch takes no space.
    if (url != null)
        FuseLoadingImage(
            modifier = modifier
                .size(20.dp)
                .border(
                    1.dp,
                    black000000.copy(alpha = .2f),
                    CircleShape
                )
                .clip(CircleShape),
            contentDescription = swatch.displayName,
            imageUrl = url
        )
}

/**
 * This overload takes a colour name instead of a SwatchSource and always draws a 24dp circle.
 */
@Composable
fun FuseColourSwatch(
    modifier: Modifier = Modifier,
    colour: String
) {
    // The test is a case-insensitive substring match, so "Multi" or "MULTICOLOUR" take the
    // gradient branch; any other name is lowercased before filterColour turns it into a fill.
    if (colour.contains("multi", ignoreCase = true))
        // The gradient swatch gets a darker outline, 40% black instead of 20%.
        Box(
            modifier = modifier
                .size(24.dp)
                .border(
                    1.dp,
                    black000000.copy(alpha = .4f),
                    CircleShape
                )
                .clip(CircleShape)
                .background(createGradientBrush())
        )
    else
        Box(
            modifier = modifier
                .size(24.dp)
                .border(
                    1.dp,
                    black000000.copy(alpha = .2f),
                    CircleShape
                )
                .clip(CircleShape)
                .background(colour.lowercase().filterColour())
        )
}
