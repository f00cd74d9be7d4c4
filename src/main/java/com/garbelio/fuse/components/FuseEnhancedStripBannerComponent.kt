/*
 * Draws a clickable strip banner with optional images pinned to the left and right edges and a
 * text column between them. The background, header colour and description colour all follow the
 * banner's EnhancedStripBannerColour. The loading state decides the background brush and whether
 * any content is shown at all. The text column's width comes from textWidthLimit, which removes a
 * fixed amount from the screen width in dp. The three colour helpers are plain mappings from the
 * colour enum.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.garbelio.domain.model.home.amplience.stripbanner.EnhancedStripBannerColour
import com.garbelio.domain.model.home.amplience.stripbanner.EnhancedStripBannerColour.BRAND_LIGHT
import com.garbelio.domain.model.home.amplience.stripbanner.EnhancedStripBannerColour.BRAND_MID
import com.garbelio.domain.model.home.amplience.stripbanner.EnhancedStripBannerColour.GREY_300
import com.garbelio.domain.model.home.amplience.stripbanner.EnhancedStripBannerColour.GREY_DARK
import com.garbelio.domain.model.home.amplience.stripbanner.EnhancedStripBannerData
import com.garbelio.fuse.commonui.backgroundBrush
import com.garbelio.fuse.commonui.getWideImageLoadingShimmer
import com.garbelio.fuse.model.LoadingState
import com.garbelio.fuse.theme.colorVeryFEF3F9
import com.garbelio.fuse.theme.colorVeryF96EBBCopy
import com.garbelio.fuse.theme.color6E6E6E
import com.garbelio.fuse.theme.colorD3D3D3
import com.garbelio.fuse.theme.white
import com.garbelio.platform.utils.logging.logDebug

@Composable
fun EnhancedStripBanner(
    modifier: Modifier = Modifier,
    data: EnhancedStripBannerData,
    onClick: () -> Unit,
    state: LoadingState = LoadingState.LOADED,
) {
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    // Only LOADED uses the banner's own colour. LOADING draws a shimmer sized to the screen width
    // and FAILED falls back to the shared backgroundBrush, so the data colour is ignored outside
    // LOADED.
    val brush: Brush = when (state) {
        LoadingState.LOADED -> SolidColor(toBackgroundColor(data.backgroundColour))
        LoadingState.LOADING -> getWideImageLoadingShimmer(screenWidthDp.toFloat())
        LoadingState.FAILED -> backgroundBrush()
    }

    // The state is kept across recompositions but is overwritten during every composition from the
    // current screen width before the text column reads it.
    var textContainerWidth = remember { mutableStateOf(0.dp) }

    // The 88dp minimum height keeps a visible background block even when all content is Gone in
    // the loading and failed states.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 88.dp)
            .background(brush)
            .clickable { onClick() },
    ) {
        val (imageLeft, imageRight, layout) = createRefs()

        // Any state other than LOADED hides both images and the text with Gone, leaving only the
        // brush.
        val visibility = if (state == LoadingState.LOADED) Visibility.Visible else Visibility.Gone

        // Each image is drawn only when its URL is non-null. It fills the full height, takes its
        // natural width and is cropped, pinned to the start edge here and to the end edge below.
        data.imageLeft?.run {
            FuseLoadingImage(
                modifier = Modifier
                    .constrainAs(imageLeft) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        width = Dimension.wrapContent
                        height = Dimension.matchParent
                        this.visibility = visibility
                    },
                contentDescription = "",
                imageUrl = this,
                contentScale = ContentScale.Crop,
            )
        }

        data.imageRight?.let {
            FuseLoadingImage(
                modifier = Modifier.constrainAs(imageRight) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                    width = Dimension.wrapContent
                    height = Dimension.matchParent
                    this.visibility = visibility
                },
                contentDescription = "",
                imageUrl = it,
                contentScale = ContentScale.Crop,
            )
        }

        textContainerWidth.value = textWidthLimit(screenWidthDp)

        // Linking to both start and end centres the column. Its preferred width is the screen
        // width minus 100dp, so a 360dp screen gives 260dp and leaves 50dp on each side.
        Column(
            modifier = Modifier.constrainAs(layout) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.preferredValue(textContainerWidth.value)
                this.visibility = visibility
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Setting minLines and maxLines both to 2 fixes the header at two lines of height
            // whatever its length; longer text is ellipsised.
            FuseText(
                text = data.header,
                color = headerTextColour(data.backgroundColour),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                minLines = 2,
            )
            // The description is skipped when null or empty; when present it also reserves exactly
            // two lines.
            data.description?.run {
                if (isNotEmpty()) {
                    FuseText(
                        text = this,
                        color = descriptionTextColour(data.backgroundColour),
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        minLines = 2,
                    )
                }
            }
        }
    }
}

/**
 * The when has no else branch, so every colour constant must be mapped here before it compiles.
 * BRAND_MID's colour is reused as the header colour on light backgrounds.
 */
fun toBackgroundColor(backgroundColour: EnhancedStripBannerColour): Color =
    when (backgroundColour) {
        BRAND_MID -> colorVeryF96EBBCopy
        BRAND_LIGHT -> colorVeryFEF3F9
        GREY_DARK -> color6E6E6E
        GREY_300 -> colorD3D3D3
    }

/**
 * The two light backgrounds, BRAND_LIGHT and GREY_300, get grey description text; every other
 * colour gets white.
 */
fun descriptionTextColour(backgroundColour: EnhancedStripBannerColour): Color =
    when (backgroundColour) {
        BRAND_LIGHT,
        GREY_300,
        -> color6E6E6E
        else -> white
    }

/**
 * This matches descriptionTextColour's split: light backgrounds get the brand colour and all
 * others get white.
 */
fun headerTextColour(backgroundColour: EnhancedStripBannerColour): Color =
    when (backgroundColour) {
        BRAND_LIGHT,
        GREY_300,
        -> colorVeryF96EBBCopy
        else -> white
    }

// Width left for the text column once the side images are accounted for.
fun textWidthLimit(totalWidth: Int): Dp {
    // The subtraction happens on the Int before converting to Dp. It ignores whether either image
    // exists, and a width under 100 gives a negative value.
    val limit = (totalWidth - logoWidth).dp
    logDebug("enhanced strip banner", "totalWidth $totalWidth textWidthLimit: $limit")
    return limit
}

/**
 * The dp amount, held as a plain Int, that is reserved for both side images together.
 */
private const val logoWidth = 100
