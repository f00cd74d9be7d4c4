/*
 * Shows onboarding items as a horizontally paged carousel of cards sized from the screen
 * configuration. One pager state is shared by the page collector, the button callbacks and each
 * card. A choice on a card goes to the view model and then advances the pager, and reaching the
 * third page pushes the second item to the view model.
 */
package com.garbelio.onboarding.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.garbelio.data.externalconfig.OnBoardingItem
import com.garbelio.onboarding.viewmodel.IOnBoardingInterface

import kotlinx.coroutines.launch

@Composable
fun OnBoardingCarousel(list: List<OnBoardingItem>, viewModel: IOnBoardingInterface){
    val scope = rememberCoroutineScope()
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    val screenHeight = configuration.screenHeightDp.dp
    val pagerState = rememberPagerState(pageCount = { list.size })
    // The snap distance passed as the limit on how many pages a fling may carry the pager is zero.
    val fling = PagerDefaults.flingBehavior(
        state = pagerState, pagerSnapDistance = PagerSnapDistance.atMost(0),
    )
    LaunchedEffect(pagerState) {
        // snapshotFlow emits only when currentPage changes, so leaving page 2 and coming back
        // fires the push again; list[1] exists whenever page 2 does, since that page needs at
        // least three items.
        snapshotFlow { pagerState.currentPage }.collect { page ->
            if(page == 2) viewModel.updatePushItemToNext(list[1])
        }
    }
    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .semantics {
                liveRegion = LiveRegionMode.Polite
            }
            .testTag("onboarding_cards_carousel"),
            contentPadding = PaddingValues(
            horizontal = 24.dp
        ),
        pageSpacing = 24.dp,
        flingBehavior = fling
        ) { index ->
            val item = list[index]
            // minItemWidth subtracts 64 dp, which is the two 32 dp vertical paddings; on an 800 dp
            // tall screen it is 736 dp.
            OnBoardingCard(
                modifier = Modifier
                    .padding(
                        vertical = 32.dp
                    ).testTag("onboarding_card"),
                item = item,
                pagerState = pagerState,
                index = index,
                cardWidth = screenWidth,
                minItemWidth = screenHeight - 64.dp,
                onPositiveClickCallBack = {
                    viewModel.onPermissionGranted(it)
                    if (it == list.last()) {
                        // The last-item test uses equality, so any item equal to the final one
                        // also resets instead of scrolling.
                        viewModel.reset()
                    } else {
                        scope.launch {
                            pagerState.animateScrollToPage(index + 1)
                        }
                    }
                },
                onNegativeClickCallBack = {
                    viewModel.onPermissionDenied(it)
                    scope.launch {
                        pagerState.animateScrollToPage(index + 1)
                    }
                }
            )
        }
}
