/*
 * Renders a full-width, tappable strip banner from StripBannerData, choosing the brand colour or
 * black for the background and border and laying out an optional icon, a header and an optional
 * body in a row. The caller's LoadingState flows into every child FuseLoadingImage and FuseText
 * and also gates the click. A tap hands the same data object back to viewModel.bindStripBanner, so
 * the banner itself keeps no state beyond a remembered interaction source.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.garbelio.domain.model.home.amplience.stripbanner.StripBannerColour
import com.garbelio.domain.model.home.amplience.stripbanner.StripBannerData
import com.garbelio.fuse.model.LoadingState
import com.garbelio.fuse.theme.black000000
import com.garbelio.fuse.theme.colorVeryDE007B
import com.garbelio.fuse.theme.color6E6E6E

/**
 * Displays a clickable strip banner with an optional icon, a header and an optional body.
 *
 * Nothing is shown when [data] is null. Clicks are only enabled once [state] is
 * [LoadingState.LOADED].
 *
 * @param modifier The [Modifier] to be applied to the banner.
 * @param data The [StripBannerData] that the banner will display.
 * @param viewModel The [IFuseStripBanner] that is notified when the banner is clicked.
 * @param state The [LoadingState] of the banner.
 * @see [StripBannerData]
 */
@OptIn(ExperimentalFoundationApi::class)
@Suppress("MagicNumber")
@Composable
fun FuseStripBannerComponent(
    modifier: Modifier = Modifier,
    data: StripBannerData?,
    viewModel: IFuseStripBanner,
    state: LoadingState = LoadingState.LOADED,
) {
    data?.let { stripBannerData ->
        val backgroundColour =
            if (stripBannerData.background == StripBannerColour.BRAND) colorVeryDE007B else black000000
        // A null border falls back to the background colour, so the 6 dp frame blends into the
        // fill. For example, background BRAND with border null gives colorVeryDE007B for both; any
        // non-BRAND border value gives black.
        val borderColour = stripBannerData.border?.let {
            if (it == StripBannerColour.BRAND) colorVeryDE007B else black000000
        } ?: backgroundColour

        // The caller's modifier comes first, so its settings sit outside these. Padding comes
        // after background and border, so the 14/8 dp inset is filled with the background colour.
        // 60 dp is only a minimum height, and taller text can grow the banner.
        val styledModifier = modifier
            .defaultMinSize(minHeight = 60.dp)
            .fillMaxWidth()
            .border(6.dp, borderColour)
            .background(backgroundColour)
            .padding(start = 14.dp, top = 8.dp, end = 14.dp, bottom = 8.dp)

        // Any state other than LOADED disables the click, so a tap during loading never reaches
        // the view model.
        val enabled = state == LoadingState.LOADED
        // Remembered so the same source survives recomposition. It is paired with a null
        // indication, so no ripple or press highlight is drawn.
        val interactionSource = remember { MutableInteractionSource() }

        // Because it follows the padding, the click and the test tag apply to the inset region
        // inside the padding.
        val actionModifier = styledModifier.combinedClickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            role = Role.Button,
            onClick = {
                viewModel.bindStripBanner(stripBannerData)
            },
        )
            .testTag("strip_banner")

        ConstraintLayout(modifier = actionModifier) {
            // A single reference is needed, since the row is the only child constrained inside the
            // layout.
            val (rowRef) = createRefs()
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.constrainAs(rowRef) {
                    // Linking all four sides to the parent centres the row both horizontally and
                    // vertically within the banner.
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            ) {
                // The icon and the spacer after it appear only when an icon URL is present, so
                // without one the text column starts at the left edge.
                stripBannerData.icon?.let {
                    FuseLoadingImage(
                        modifier = Modifier
                            .size(32.dp)
                            .testTag("strip_banner_icon"),
                        loadingState = state,
                        imageUrl = it,
                    )
                    // A transparent divider 1 dp wide and 10 dp tall, used only as an invisible
                    // gap between the icon and the text.
                    HorizontalDivider(
                        modifier = Modifier.width(1.dp),
                        thickness = 10.dp,
                        color = Color.Transparent,
                    )
                }
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The header is capped at two lines with an ellipsis and a fixed 300 dp width.
                    // It receives the same loading state as the icon.
                    FuseText(
                        modifier = Modifier.testTag("strip_banner_header"),
                        text = stripBannerData.header,
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start,
                        lineHeight = 26.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        loadingState = state,
                        width = 300.dp,
                        minLines = 1,
                    )
                    // The body is drawn only when present. It is limited to one grey line at a 360
                    // dp width, wider than the header's 300 dp.
                    stripBannerData.body?.let {
                        FuseText(
                            modifier = Modifier.testTag("strip_banner_body"),
                            text = it,
                            color = color6E6E6E,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            lineHeight = 20.sp,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            loadingState = state,
                            width = 360.dp,
                            minLines = 1,
                        )
                    }
                }
            }
        }
    }
}
