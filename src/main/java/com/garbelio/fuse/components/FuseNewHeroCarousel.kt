/*
 * Lays out a horizontally scrolling, snapping row of hero cards whose height follows the row's
 * measured width. The outer Column reports its size after each layout and writes a derived height
 * into a shared Dp state. That state feeds both the Column's own height and every card's height.
 * Each item is also handed its position in the list before its card is drawn.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garbelio.domain.model.home.amplience.herocarousel.HeroCarouselData
import com.garbelio.domain.utils.createScreenPos
import com.garbelio.fuse.extensions.rememberFlingBehaviorMultiplier
import com.garbelio.fuse.model.LoadingState

@Composable
fun FuseNewHeroCarousel(
    viewModel: IFuseHeroCarousel,
    content: HeroCarouselData,
    topPadding: Int = 0,
    bottomPadding: Int = 32,
    state: LoadingState = LoadingState.LOADED,
) {
    // Starts at 0.dp, so the first layout uses only content.height. The measured value arrives one
    // recomposition later.
    val carouselHeight = remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    val modifier = Modifier
        .padding(top = topPadding.dp, bottom = bottomPadding.dp)
        .onGloballyPositioned {
            // Runs after padding is applied, so only the width inside the horizontal padding is
            // measured. The top and bottom padding play no part.
            updateCarouselHeight(
                carouselHeight,
                density,
                it
            )
        }
        .then(Modifier.height(content.height.dp + carouselHeight.value))

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val lazyListState = rememberLazyListState()
        val screenWidth = LocalConfiguration.current.screenWidthDp
        // Trailing padding is 16% of the screen width. For example, 400 dp gives 64 dp.
        val endPadding = (screenWidth * 0.16).toFloat().dp
        LazyRow(
            modifier = Modifier.testTag("banner_carousel_horizontal_pager"),
            state = lazyListState,
            contentPadding = PaddingValues(start = 16.dp, end = endPadding),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            flingBehavior = rememberFlingBehaviorMultiplier(
                multiplier = 0.5f,
                baseFlingBehavior = rememberSnapFlingBehavior(lazyListState = lazyListState),
            ),
        ) {
            // All cards read the same carouselHeight state, so they stay one height.
            addCarouselItems(content, carouselHeight, viewModel, state, this)
        }
    }
}

private fun updateCarouselHeight(
    carouselHeight: MutableState<Dp>,
    density: Density,
    coordinates: LayoutCoordinates,
) {
    // The height is 0.5625 of the width in pixels, converted to dp. For example, 1000 px gives
    // 562.5 px, which is 225 dp at density 2.5.
    carouselHeight.value = with(density) { (coordinates.size.width * 0.5625F).toDp() }
}

private fun addCarouselItems(
    data: HeroCarouselData,
    carouselHeight: MutableState<Dp>,
    carousel: IFuseHeroCarousel,
    loadingState: LoadingState,
    lazyRow: LazyListScope,

    ) {
    // screenPosition is set from the index and the last index. With three items the last index is
    // 2. An empty list adds no cards.
    lazyRow.itemsIndexed(data.carouselItems) { index, heroCarouselItem ->
        heroCarouselItem.screenPosition =
            createScreenPos(
                index,
                data.carouselItems.size - 1
            )
        Column(
            modifier = Modifier.fillParentMaxWidth()
        ) {
            // The card height adds data.height to the measured carousel height, the same sum used
            // by the outer Column.
            FuseHeroCard(
                modifier = Modifier
                    .height(data.height.dp + carouselHeight.value)
                    .testTag("hero_carousel_$index"),
                item = heroCarouselItem,
                viewModel = carousel,
                state = loadingState,
                index = index
            )
        }
    }
}
