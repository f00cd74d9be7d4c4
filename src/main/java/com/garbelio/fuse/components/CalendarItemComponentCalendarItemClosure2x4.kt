/*
 * Draws one calendar tile as a composable lambda that takes a ColumnScope, which it never reads. A
 * ConstraintLayout filled with the state's background colour holds up to three layers in drawing
 * order: a square main image, a square GIF that appears only when a gifUrl is present, and a
 * full-size box with the title. Because later children draw on top, the title covers both images.
 * Background, dimming and text size all come from CalendarItemUIState, and the constructor values
 * are captured once and read on every composition.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.ImageLoader
import com.garbelio.fuse.commonui.SkeletonType
import com.garbelio.fuse.theme.color212121

/**
 * The fields are fixed at construction, so a changed URL, text or state needs a new instance to
 * show up.
 */
internal class CalendarItemComponentCalendarItemClosure2x4(
    private val state: CalendarItemUIState,
    private val imageUrl: String,
    private val gifUrl: String?,
    private val text: String?,
    private val gifVisible: Boolean,
    private val imageLoader: ImageLoader?,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .background(state.backgroundColor)
        ) {
            // All three references are created even when the GIF branch below is skipped.
            val (mainImage, titleText, gifImage) = createRefs()
            FuseLoadingImage(
                modifier = Modifier
                    .aspectRatio(1f)
                    .alpha(if (state.dimmed) 0.4f else 1f)
                    .constrainAs(ref = mainImage) {
                        // Centres the image on both axes, which keeps the square image in the
                        // middle of a non-square tile.
                        centerTo(parent)
                    },
                contentDescription = "",
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
                imageUrl = imageUrl,
                skeletonType = SkeletonType.WideImage,
            )
            // With a null gifUrl no GIF composable is created, and only the static image and the
            // title show.
            if (gifUrl != null) {
                FuseGifImage(
                    modifier = Modifier
                        .aspectRatio(1f)
                        .constrainAs(
                            ref = gifImage,
                            remember(gifVisible) { CalendarItemComponentCalendarItemClosure2x4x1x2x1x1(gifVisible) }
                        ),
                    contentDescription = "",
                    alignment = Alignment.Center,
                    contentScale = ContentScale.FillBounds,
                    imageLoader = imageLoader,
                    imageUrl = gifUrl
                )
            }
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .constrainAs(
                        ref = titleText,
                        remember(text) { CalendarItemComponentCalendarItemClosure2x4x1x3x1(text) }
                    ),
                contentAlignment = Alignment.Center,
            ) {
                FuseText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 32.dp),
                    text = text ?: "",
                    color = color212121,
                    fontSize = state.textSize,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 3,
                )
            }
        }
    }
}
