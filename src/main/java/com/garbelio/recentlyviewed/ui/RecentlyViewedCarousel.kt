/*
 * Draws a horizontal carousel of recently viewed product cards under a bold title, driven by the
 * callback's content flow. On first composition it resets the callback's state and product map,
 * then recomposes whenever the flow emits. When the product list is empty, nothing is drawn inside
 * the outer box, so the padding and title disappear too. Each card receives its index, a screen
 * position computed from that index and the list's last index, and the same callback for view,
 * click and save handling.
 */
package com.garbelio.recentlyviewed.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garbelio.domain.utils.createScreenPos
import com.garbelio.fuse.commonui.SimpleProductCard
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.components.SaveIconInteractionInterface
import com.garbelio.fuse.model.LoadingState
import com.garbelio.fuse.theme.black000000

@Composable
fun RecentlyViewedCarousel(
    modifier: Modifier = Modifier,
    callBack: IRecentlyViewedInteractionInterface,
    saveIconInteractionInterface: SaveIconInteractionInterface? = null,
    topPadding: Int = 20,
    bottomPadding: Int = 20,
) {
    // Keyed on a constant, so this runs once when the composable enters composition and not on
    // recomposition. It clears the callback's state and product map.
    LaunchedEffect(key1 = true) {
        callBack.clearState()
        callBack.productMap.clear()
    }
    // Collected as Compose state, so each new emission recomposes the box with the new title and
    // list.
    val content by callBack.contentFlow.collectAsState()
    val productList = content.productList

    Box(
        modifier = modifier,
    ) {
        // An empty list skips the whole column, including its top and bottom padding.
        if (productList.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = topPadding.dp, bottom = bottomPadding.dp),
            ) {
                FuseText(
                    modifier = Modifier
                        .align(Alignment.Start)
                        .padding(start = 16.dp, bottom = 16.dp)
                        .testTag("recently_viewed_placement_title"),
                    text = content.placementTitle,
                    color = black000000,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                )

                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    LazyRow(
                        modifier = Modifier
                            .testTag("recently_viewed_carousel"),
                        contentPadding = PaddingValues(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        content = {
                            itemsIndexed(productList) { index, it ->
                                it.screenPosition = createScreenPos(index, productList.lastIndex)
                                // Each card takes 44.5 percent of the row's maximum width, so
                                // roughly two cards fit across. The screenPosition set just above
                                // mutates the card's data object during composition.
                                SimpleProductCard(
                                    modifier = Modifier.fillParentMaxWidth(.445f),
                                    data = it,
                                    callBack = callBack,
                                    state = LoadingState.LOADED,
                                    scale = .75f,
                                    position = index,
                                    tagPrefix = "recently_viewed",
                                    saveIconInteraction = saveIconInteractionInterface
                                )
                            }
                        },

                    )
                }
            }
        }
    }
}
