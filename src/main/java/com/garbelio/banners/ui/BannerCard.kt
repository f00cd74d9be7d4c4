/*
 * Renders one banner as a tappable card with a 16:9 cropped image, a bold headline below it and a
 * centered subhead under that, laid out in a ConstraintLayout. Private ConstrainScope helpers
 * chain the pieces: the image hangs from the parent's top, the headline from the image's bottom,
 * and the subhead from the headline's bottom. A tap passes the card's content to the interaction
 * interface, and every test tag ends with the index so carousel items can be told apart. The
 * card's laid-out width is written into remembered state on each positioning pass.
 */
package com.garbelio.banners.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.garbelio.banners.viewmodel.BannersInteractionInterface
import com.garbelio.domain.model.banners.BannerContent
import com.garbelio.fuse.commonui.SkeletonType
import com.garbelio.fuse.components.FuseLoadingImage
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.model.LoadingState
import com.garbelio.fuse.theme.color212121
import com.garbelio.fuse.theme.color545454

/**
 * The subhead's width is imageWidth minus 56dp, so a 360dp image gives a 304dp subhead. The state
 * parameter is passed to the image and both texts, and it defaults to LOADING.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BannerCard(
    data: BannerContent,
    state: LoadingState = LoadingState.LOADING,
    viewModel: BannersInteractionInterface,
    imageWidth: Dp = 0.dp,
    index: Int
) {
    // Remembered so the value survives recomposition. It stays 0.dp until the first positioning
    // pass replaces it with the card's real width.
    val measuredWidth = remember {
        mutableStateOf(0.dp)
    }
    // Read here because a CompositionLocal can only be read during composition, not inside the
    // onGloballyPositioned callback that uses it.
    val density = LocalDensity.current
    ConstraintLayout(
        modifier = Modifier
            .combinedClickable(
                interactionSource = remember {
                    // Remembered so one source serves every recomposition. With indication set to
                    // null, a press draws no visual feedback.
                    MutableInteractionSource()
                },
                indication = null,
                role = Role.Button,
                onClick = {
                    onBannerClick(viewModel = viewModel, content = data)
                }
            )
            .testTag("hero_carousel_$index")
            .onGloballyPositioned { coordinates ->
                updateMeasuredWidth(
                    measuredWidth = measuredWidth,
                    density = density,
                    coordinates = coordinates
                )
            },
        content = {
            val (
                image,
                headline,
                subhead
            ) = createRefs()
            val fontScale = density.fontScale
            FuseLoadingImage(
                modifier = Modifier
                    .aspectRatio(16 / 9f)
                    .fillMaxWidth()
                    .constrainAs(image) {
                        // The image sits 16dp below the parent's top and is centered between the
                        // parent's start and end.
                        constrainParent()
                    }
                    .testTag("hero_carousel_image_$index"),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop,
                loadingState = state,
                skeletonType = SkeletonType.WideImage,
                imageUrl = data.imageUrl
            )
            FuseText(
                text = data.subtitle,
                modifier =
                Modifier
                    .constrainAs(headline) {
                        // When the font scale is above 1 (say 1.15), the headline may use 2 lines
                        // instead of 1 before the ellipsis, and the subhead may use 3 instead of
                        // 2.
                        constrainHeadline(image)
                    }
                    .testTag("hero_carousel_headline_$index"),
                loadingState = state,
                color = color212121,
                fontSize = 25.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (fontScale > 1) 2 else 1
            )

            FuseText(
                text = data.copy,
                modifier =
                Modifier
                    .width(imageWidth - 56.dp)
                    .constrainAs(subhead) {
                        // The subhead has no end link, so its explicit width decides how wide it
                        // is.
                        constrainSubhead(headline)
                    }
                    .testTag("hero_carousel_sub_headline_$index"),
                loadingState = state,
                color = color545454,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (fontScale > 1) 3 else 2,
                width = 360.dp,
                placeHolderLines = 2
            )
        }
    )
}

/**
 * Places the headline 8dp below the image. With fillToConstraints, its width stretches from its
 * start link to the parent's end.
 */
private fun ConstrainScope.constrainHeadline(image: ConstrainedLayoutReference) {
    top.linkTo(anchor = image.bottom, margin = 8.dp)
    start.linkTo(anchor = image.start)
    end.linkTo(anchor = parent.end)
    start.linkTo(anchor = parent.start)
    width = Dimension.fillToConstraints
}

/**
 * Places the subhead directly under the headline with no gap, aligned to the parent's start.
 */
private fun ConstrainScope.constrainSubhead(headline: ConstrainedLayoutReference) {
    top.linkTo(anchor = headline.bottom)
    start.linkTo(anchor = parent.start)
}

/**
 * Passes the card's content unchanged to the interaction interface.
 */
private fun onBannerClick(
    viewModel: BannersInteractionInterface,
    content: BannerContent
) {
    viewModel.onBannerClick(data = content)
}

private fun updateMeasuredWidth(
    measuredWidth: MutableState<Dp>,
    density: Density,
    coordinates: LayoutCoordinates
) {
    // The size arrives in pixels and is converted to dp with the captured density, so 1080px at
    // density 3 becomes 360.dp.
    measuredWidth.value = with(density) { coordinates.size.width.toDp() }
}

private fun ConstrainScope.constrainParent() {
    top.linkTo(anchor = parent.top, margin = 16.dp)
    start.linkTo(anchor = parent.start)
    end.linkTo(anchor = parent.end)
}

/**
 * Sample content in which every field not named here keeps the constructor's default.
 */
internal fun previewBanner(): BannerContent = BannerContent(
    id = "0",
    title = "This is the title",
    copy = "This is just some spiel about how this is the copy on the image and now i'm rambling to fill up extra space"
)

/**
 * A fixed list of three entries, each built entirely from constructor defaults.
 */
internal fun placeholderBanners(): List<BannerContent> {
    return listOf(
        BannerContent(),
        BannerContent(),
        BannerContent()
    )
}
