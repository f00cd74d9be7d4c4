/*
 * Renders one clickable footer card: a 72.dp-tall, full-width, white, rounded rectangle with a
 * label near the start and an icon at the end. Tapping it asks the view model to navigate using
 * the footer's URL. The label's loading appearance follows the view model's loadingState flow,
 * collected here so the card recomposes when it changes. Layout is a ConstraintLayout whose two
 * children are positioned by the shared ConstrainImageAndLabel and ConstrainIconAndLabel objects,
 * so both stay vertically centred regardless of text height.
 */
package com.garbelio.home.ui.footer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import com.garbelio.data.externalconfig.FooterContent
import com.garbelio.fuse.R
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.color212121
import com.garbelio.home.viewmodel.IHomeScreenViewModel

@Composable
internal fun FooterCard(viewModel: IHomeScreenViewModel, footer: FooterContent, modifier: Modifier) {
    // The caller's modifier goes first, then the card's own size, clip, background and click
    // handling; clip precedes background so the white fill gets the 12.dp rounded corners, and
    // precedes clickable so the press feedback is clipped too.
    val localModifier = modifier.then(
        Modifier
            .height(72.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(color = Color.White)
            .clickable { viewModel.navigateToProductScreen(footer.URL) })

    // Reading .value inside composition subscribes the card, so every emission of loadingState
    // triggers recomposition with the new state.
    val loadingState = viewModel.loadingState.collectAsState().value

    ConstraintLayout(modifier = localModifier) {
        val (icon, labelRef) = createRefs()

        // The label is fixed at 300.dp and one line regardless of the card's width; the icon is
        // laid out independently at the end.
        FuseText(
            modifier = Modifier.constrainAs(labelRef, ConstrainImageAndLabel),
            text = footer.label,
            color = color212121,
            fontSize = 14.sp,
            loadingState = loadingState,
            width = 300.dp,
            maxLines = 1
        )

        // The 24.dp icon is stretched to fill its box exactly (FillBounds) and tagged for UI
        // tests.
        Image(
            painter = painterResource(id = R.drawable.l),
            contentDescription = null,
            modifier = Modifier
                .size(width = 24.dp, height = 24.dp)
                .constrainAs(icon, ConstrainIconAndLabel)
                .testTag("footer_image"),
            alignment = Alignment.Center,
            contentScale = ContentScale.FillBounds,
        )
    }
}
