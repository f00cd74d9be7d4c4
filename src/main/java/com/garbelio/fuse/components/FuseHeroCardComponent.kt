/*
 * Renders one hero carousel card as a cropped wide image above a vertical stack of headline,
 * sub-headline, description and terms texts, placed with a ConstraintLayout. Each child gets its
 * position from a private helper that runs inside its ConstrainScope and links the child's top to
 * the bottom of the element above it. The sub-headline and description are hidden when their item
 * fields are null. A click on the card goes to the caller's handler if one is given, and otherwise
 * to the view model. The same loading state is passed to the image and to all four texts.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.garbelio.domain.model.home.amplience.herocarousel.HeroCardItem
import com.garbelio.fuse.commonui.SkeletonType
import com.garbelio.fuse.model.LoadingState
import com.garbelio.fuse.theme.white
import com.garbelio.fuse.theme.color545454

@Composable
fun FuseHeroCard(
    modifier: Modifier = Modifier,
    item: HeroCardItem,
    viewModel: IHeroCard,
    state: LoadingState = LoadingState.LOADED,
    onClick: (() -> Unit)? = null,
    index: Int
) {
    // Built once as a lambda so the clickable modifier and the helper share one decision about who
    // handles the click.
    val onCardClick = { onCardClick(onClick, viewModel, item) }

    ConstraintLayout(
        modifier = modifier
            .clickable(onClick = onCardClick)
            .background(color = white)
            .fillMaxWidth()
    ) {

        // The five references form the vertical chain image, headline, subHeadline, description,
        // termsAndConditions, and each helper below receives the reference of the element directly
        // above it.
        val (image, headline, subHeadline, description, termsAndConditions) = createRefs()

        // The aspect ratio fixes the height from the width, so a 360dp-wide card gets an image
        // about 202dp tall, and Crop fills that box without letterboxing.
        FuseLoadingImage(
            modifier = Modifier
                .aspectRatio(1.7777778f)
                .fillMaxWidth()
                .constrainAs(image) {
                    applyHeroImageConstraints(this)
                }
                .testTag("hero_carousel_image_${index}"),
            contentDescription = "",
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
            loadingState = state,
            skeletonType = SkeletonType.WideImage,
            imageUrl = item.image
        )
        FuseText(
            modifier = Modifier
                .constrainAs(headline) {
                    applyHeadlineConstraints(this, image)
                }
                .testTag("hero_carousel_headline_${index}"),
            text = item.headline,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            loadingState = state
        )

        FuseText(
            modifier = Modifier
                .constrainAs(subHeadline) {
                    applySubHeadlineConstraints(this, headline, item)
                }
                .testTag("hero_carousel_sub_headline_${index}"),
            text = item.subHeadline ?: "",
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            loadingState = state
        )

        FuseText(
            modifier = Modifier
                .constrainAs(description) {
                    applyDescriptionConstraints(this, subHeadline, item)
                }
                .testTag("hero_carousel_description_${index}"),
            text = item.description ?: "",
            color = color545454,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            loadingState = state
        )

        FuseText(
            modifier = Modifier
                .constrainAs(termsAndConditions) {
                    applyConstraints(this, description, item)
                }
                .testTag("hero_carousel_t&c_${index}"),
            text = item.termsAndConditions ?: "",
            color = color545454,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            loadingState = state
        )
    }
}

// Without an explicit click handler the card reports the click to the view model
private fun onCardClick(
    onClick: (() -> Unit)?,
    card: IHeroCard,
    item: HeroCardItem
) {
    // invoke() returns Unit, which is non-null, so the elvis fallback runs only when onClick
    // itself is null. A supplied handler therefore replaces bindHeroCard rather than adding to it.
    onClick?.invoke() ?: card.bindHeroCard(item)
}

/**
 * The image spans the parent from edge to edge with no margins and anchors the top of the whole
 * chain.
 */
private fun applyHeroImageConstraints(constraintScope: ConstrainScope) = constraintScope.apply {
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    top.linkTo(parent.top)
    width = Dimension.fillToConstraints
}

private fun applyHeadlineConstraints(constraintScope: ConstrainScope, image: ConstrainedLayoutReference) = constraintScope.apply {
    start.linkTo(parent.start, 16.dp)
    end.linkTo(parent.end, 16.dp)
    // The third argument is the margin used if the anchor is gone, which cannot happen for the
    // image, so the gap stays 16dp.
    top.linkTo(image.bottom, 16.dp, 16.dp)
    width = Dimension.fillToConstraints
}

private fun applySubHeadlineConstraints(constraintScope: ConstrainScope, headline: ConstrainedLayoutReference, item: HeroCardItem) = constraintScope.apply {
    start.linkTo(parent.start, 16.dp)
    end.linkTo(parent.end, 16.dp)
    top.linkTo(headline.bottom, 4.dp, 4.dp)
    width = Dimension.fillToConstraints
    // A gone sub-headline collapses to zero size, but the description still links to it, so the
    // chain stays connected.
    visibility = if (item.subHeadline != null) Visibility.Visible else Visibility.Gone
}

private fun applyDescriptionConstraints(constraintScope: ConstrainScope, subHeadline: ConstrainedLayoutReference, item: HeroCardItem) = constraintScope.apply {
    start.linkTo(parent.start, 16.dp)
    end.linkTo(parent.end, 16.dp)
    // When the sub-headline is gone, the 8dp gone-margin applies instead, so the description sits
    // 8dp below where the collapsed sub-headline lies.
    top.linkTo(subHeadline.bottom, 8.dp, 8.dp)
    width = Dimension.fillToConstraints
    visibility = if (item.description != null) Visibility.Visible else Visibility.Gone
}

/**
 * No visibility rule is set here, so a null terms value is laid out as empty one-line text 8dp
 * below the description, or below the collapsed description when that is gone.
 */
private fun applyConstraints(constraintScope: ConstrainScope, description: ConstrainedLayoutReference, item: HeroCardItem) = constraintScope.apply {
    start.linkTo(parent.start, 16.dp)
    end.linkTo(parent.end, 16.dp)
    top.linkTo(description.bottom, 8.dp, 8.dp)
    width = Dimension.fillToConstraints
}
