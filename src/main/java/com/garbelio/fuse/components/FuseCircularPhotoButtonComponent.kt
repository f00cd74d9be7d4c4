/*
 * Builds a circular icon button set over a translucent square ring. DrawRing makes a frame-shaped
 * Surface by cutting an inner rectangle out of an outer one. The button composable centres that
 * frame and a circular IconButton in one Box, and both use the same alpha.
 */
package com.garbelio.fuse.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.garbelio.fuse.theme.colorVeryDE007B
import com.garbelio.fuse.theme.white

/**
 * Draws a square ring (a rectangle with its inner area cut out) as a surface.
 */
@Composable
fun DrawRing(
    modifier: Modifier = Modifier,
    showRing: Boolean = true,
    color: Color = colorVeryDE007B,
    alpha: Float = 0.9f,
    scale: Float = 0.6f
) {
    // The layout stays 100dp, because scale only shrinks the drawing about its centre, so the
    // default 0.6 shows a 60dp frame inside a 100dp slot.
    val base = modifier.size(100.dp)
        .scale(scale = scale)
    // Hiding the ring sets alpha to 0 instead of skipping the Surface, so the ring keeps its space
    // in the layout either way.
    val baseColour = color.copy(alpha = if (showRing) alpha else 0f)

    Surface(
        modifier = base,
        shape = object : Shape {
            override fun createOutline(
                size: Size,
                layoutDirection: LayoutDirection,
                density: Density
            ): Outline {
                // Ring thickness follows the height, so an outline 320px tall gives a 10px band.
                val ringWidthPx = size.height / 32

                val path = Path().apply {
                    // The outer edge stops 1px short of the width and height, which keeps the
                    // rectangle inside the bounds.
                    addRect(Rect(0f, 0f, size.width - 1f, size.height - 1f))
                }

                val cutoutPath = Path().apply {
                    // The inner rectangle is inset by the ring width on every side of that outer
                    // edge.
                    addRect(
                        Rect(
                            ringWidthPx,
                            ringWidthPx,
                            size.width - 1f - ringWidthPx,
                            size.height - 1f - ringWidthPx
                        )
                    )
                }

                val finalPath = Path().apply {
                    // Difference removes the inner rectangle, so only the frame is filled.
                    op(path, cutoutPath, PathOperation.Difference)
                }

                return Outline.Generic(finalPath)
            }
        },
        color = baseColour,
        content = {
            Spacer(modifier = Modifier.size(100.dp))
        }
    )
}


/**
 * Centres the ring and a circular icon button in one Box, and alpha sets the opacity of both
 * fills.
 */
@Composable
fun FuseCircularSelverelButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = { },
    @DrawableRes iconRes: Int,
    contentDescription: String,
    iconModifier: Modifier = Modifier,
    alpha: Float = 0.9f
) {

    Box(
        modifier = modifier
    ) {

        val ringModifier: Modifier = Modifier.align(alignment = Alignment.Center)

        // The ring is drawn first so the button paints over it, and the 0.5dp start and top
        // padding moves it slightly right and down.
        DrawRing(
            modifier = ringModifier.padding(start = 0.5.dp, top = 0.5.dp),
            alpha = alpha
        )

        // Clip comes before background so the fill is circular, and size fixes the button at 50dp,
        // so fillMaxSize cannot grow it beyond that.
        IconButton(
            onClick = onClick,
            modifier = Modifier.align(alignment = Alignment.Center)
                .clip(CircleShape)
                .then(Modifier.size(50.dp))
                .border(
                    width = 2.dp,
                    color = white.copy(alpha = 0f),
                    shape = CircleShape
                )
                .background(color = colorVeryDE007B.copy(alpha = alpha))
                .fillMaxSize()
        ) {

            // The icon is tinted white whatever colours the drawable has.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = contentDescription,
                modifier = iconModifier,
                tint = white
            )
        }

    }
}
