/*
 * Draws the full-screen white state shown when a search has nothing to list: a tinted search icon
 * centred near the top, with a centred message of up to two lines beneath it. ConstraintLayout
 * positions the two children against each other, and both carry test tags so UI tests can find
 * them.
 */
package com.garbelio.search.old.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.color6E6E6E
import com.garbelio.fuse.theme.color212121
import com.garbelio.search.R

@Composable
fun EmptySearchPlaceholder() {
    // Background comes before fillMaxSize and padding, so the white covers the whole area while
    // the 40 dp top padding only pushes the content down.
    ConstraintLayout(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
            .padding(top = 40.dp),
    ) {
        // References must exist before constrainAs can link children to them; the destructuring
        // order does not affect the layout.
        val (placeholderText, placeholderImage) = createRefs()
        Image(
            painter = rememberVectorPainter(Icons.Filled.Search),
            contentDescription = null,
            modifier = Modifier
                .testTag("search_empty_image")
                .size(108.dp)
                .constrainAs(placeholderImage) {
                    // Linking both start and end to the parent centres the 108 dp image
                    // horizontally.
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                },
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(color6E6E6E),
        )
        FuseText(
            modifier = Modifier
                .testTag("search_placeholder_text")
                .constrainAs(placeholderText) {
                    // Text sits below the image and fills the parent's width.
                    top.linkTo(placeholderImage.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // fillToConstraints stretches the text between the parent's start and end, and
                    // the 32 dp side padding then keeps it off the edges, so TextAlign.Center
                    // centres it within that band.
                    width = Dimension.fillToConstraints
                }
                .padding(start = 32.dp, top = 14.dp, end = 32.dp),
            text = stringResource(R.string.empty_search_placeholder_text),
            color = color212121,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            maxLines = 2,
        )
    }
}
