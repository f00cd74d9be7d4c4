/*
 * Renders a horizontally snapping banner carousel from the view model's banner and loading
 * LiveData, and shows placeholder cards while the banner list is empty. The outer Column measures
 * itself after layout. It stores 80% of its parent's width as its own width and its own measured
 * width as each card's image width. Scroll state drives animated start and end content padding.
 * Each item gets a screen position before it is passed to BannerCard.
 */
package com.garbelio.banners.ui

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.garbelio.banners.viewmodel.BannersInteractionInterface
import com.garbelio.domain.model.banners.BannerContent
import com.garbelio.domain.utils.createScreenPos
import com.garbelio.fuse.extensions.rememberFlingBehaviorMultiplier
import com.garbelio.fuse.model.LoadingState

@Composable
fun BannersPager(
    viewModel: BannersInteractionInterface,
) {
    // With no initial value this state holds null until the LiveData emits, so the banners are
    // copied only when the value is non-null.
    val bannersState = viewModel.bannersLiveData.observeAsState()
    var banners: List<BannerContent> = listOf()
    // Starts as LOADING, so cards render in their loading state until the view model reports
    // otherwise.
    val loadingState = viewModel.loadingLiveData.observeAsState(LoadingState.LOADING)

    // 80% of the measured width of the carousel
    val paddingWidth = remember { mutableStateOf(0.dp) }

    // Full measured width of the carousel, passed to each card as its max width
    val cardWidth = remember { mutableStateOf(0.dp) }

    val localDensity = LocalDensity.current

    bannersState.value?.let { banners = it }

    // Spacing between cards
    val spaceBetween = 12.dp

    // A missing resources or configuration yields 0f, which never exceeds 1.0, so the narrower
    // width branch is used.
    val fontScale = LocalContext.current.resources?.configuration?.fontScale ?: 0f
    val defaultPadding = 16
    val extraPadding = 28

    // Track the listState so we know when we reach the end of the pager
    val listState = rememberLazyListState()
    // derivedStateOf makes readers recompose only when the scrolling flag or the first visible
    // index actually changes, not on every scroll offset.
    val scrolling by remember { derivedStateOf { listState.isScrollInProgress } }
    val firstVisibleIndex by remember { derivedStateOf { listState.firstVisibleItemIndex } }
    // With 3 banners this is true when index 2 is first visible; an empty list gives -1, so it is
    // false.
    val isLast = firstVisibleIndex == (banners.size - 1)

    // Determine if edge cards should have less padding on the inside edges- we don't need as much peek off screen when at the edges of the horizontal list
    val startEdgeVisibilitySpec = tween<Int>(
        durationMillis = 500,
        delayMillis = 0,
        easing = FastOutSlowInEasing,
    )
    // Animates to 16 while idle and 28 while any scroll is in progress, easing over 500 ms.
    val startEdgePadding = animateIntAsState(
        targetValue = if (!scrolling) {
            defaultPadding
        } else {
            extraPadding
        },
        animationSpec = startEdgeVisibilitySpec,
        label = "bannerStartPadding"
    )
    val endEdgeVisibilitySpec = tween<Int>(
        durationMillis = 500,
        delayMillis = 0,
        easing = FastOutSlowInEasing,
    )
    // Shrinks the end padding to 16 once the last banner is the first visible item, otherwise
    // keeps 28.
    val endEdgePadding = animateIntAsState(
        targetValue = if (isLast) {
            defaultPadding
        } else {
            extraPadding
        },
        animationSpec = endEdgeVisibilitySpec,
        label = "bannerEndPadding"
    )

    Column(
        modifier = Modifier
            .onGloballyPositioned {
                // Falls back to the Column's own width when there is no parent. For example, a 400
                // px parent gives 320 px, converted to dp.
                val availableWidth = it.parentLayoutCoordinates?.size?.width ?: it.size.width
                paddingWidth.value = with(localDensity) { (availableWidth * 0.8f).toDp() }
                // Reads the Column's own measured width, which follows the width set below, so
                // cards match the carousel width.
                cardWidth.value = with(localDensity) { it.size.width.toDp() }
            }
            .width(
                if (fontScale > 1.0f) {
                    // Larger font scales widen the carousel by a fixed 44 dp on top of the 80%
                    // width.
                    paddingWidth.value + 44.dp
                } else {
                    paddingWidth.value
                }
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LazyRow(
            modifier = Modifier.testTag("banner_carousel_horizontal_pager"),
            state = listState,
            contentPadding = PaddingValues(
                start = startEdgePadding.value.dp,
                end = endEdgePadding.value.dp
            ),
            horizontalArrangement = Arrangement.spacedBy(spaceBetween),
            flingBehavior = rememberFlingBehaviorMultiplier(
                0.5f,
                rememberSnapFlingBehavior(listState)
            ),
        ) {
            // Use placeholder banners during loading, real banners after loaded
            if (banners.isEmpty()) {
                // Only an empty list is replaced, so real banners always take precedence once they
                // arrive.
                banners = placeholderBanners()
            }

            // The last index, banners.size - 1, is passed with each index so the position can
            // reflect where the card sits in the row.
            itemsIndexed(banners) { index, banner ->
                banner.screenPosition = createScreenPos(index, banners.size - 1)
                Column(
                    modifier = Modifier
                        .fillParentMaxWidth()
                ) {
                    // Every card receives the same loading state and width, so placeholders and
                    // real banners share one layout.
                    BannerCard(
                        data = banner,
                        state = loadingState.value,
                        viewModel = viewModel,
                        imageWidth = cardWidth.value,
                        index = index
                    )
                }
            }
        }
    }
}
