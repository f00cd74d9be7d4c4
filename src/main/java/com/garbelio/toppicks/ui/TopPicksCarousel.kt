/*
 * Renders a titled horizontal carousel of product cards whose title, product list and loading
 * state come from streams on the supplied callback object. The composable collects those three
 * streams into Compose state and falls back to placeholder cards while the list is empty. The
 * title and every card receive the same loading state. Card rendering is done by a LazyListScope
 * extension that emits one SimpleProductCard per item, passing the callback and optional save-icon
 * handler through unchanged.
 */
package com.garbelio.toppicks.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.fuse.commonui.placeholderProductCardDataList
import com.garbelio.fuse.commonui.SimpleProductCard
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.components.SaveIconInteractionInterface
import com.garbelio.fuse.model.LoadingState
import com.garbelio.fuse.theme.black000000
import com.garbelio.toppicks.viewmodel.ITopPicksInteractionInterface

@Composable
fun TopPicksCarousel(
    callBack: ITopPicksInteractionInterface,
    saveIconInteractionInterface: SaveIconInteractionInterface? = null,
    topPadding: Int = 0,
    bottomPadding: Int = 0
) {
    // Collection starts from an empty list, so the first composition shows placeholder cards until
    // the stream emits.
    val products = callBack.products.collectAsState(emptyList())
    val sectionTitle = callBack.sectionTitle.collectAsState()
    // Starts as LOADING before the first emission, so the title and cards are first composed in
    // the loading state.
    val loadingState = callBack.observeState.collectAsState(initial = LoadingState.LOADING)

    // A null value from the products stream is treated the same as an empty list.
    var productList = products.value ?: emptyList()

    // Padding parameters are plain Ints converted to dp here, so topPadding = 8 gives 8dp above
    // the section.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = topPadding.dp, bottom = bottomPadding.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null title is shown as an empty string, and the title gets the same loading state as
        // the cards.
        FuseText(
            modifier = Modifier
                .padding(start = 16.dp, bottom = 16.dp)
                .testTag("top_picks_title"),
            text = sectionTitle.value ?: "",
            color = black000000,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            loadingState = loadingState.value
        )
        Column(
            modifier = Modifier
                .testTag("top_picks_carousel"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The empty list is swapped for placeholder cards before the test tag below is chosen,
            // so the tag check sees the substituted list.
            if (productList.isEmpty()) {
                productList = placeholderProductCardDataList()
            }
            LazyRow(
                contentPadding = PaddingValues(
                    horizontal = 16.dp
                ),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                modifier = Modifier
                    .testTag(
                        if (productList.isEmpty()) {
                            "top_picks_skeleton"
                        } else {
                            "top_picks_row"
                        }
                    )
            ) {
                addCarouselItems(
                    products = productList,
                    loadingState = loadingState,
                    callBack = callBack,
                    saveIconInteractionInterface = saveIconInteractionInterface
                )
            }
        }
    }
}

/**
 * The State object is passed rather than its value, so each card reads loadingState.value itself
 * when it composes.
 */
private fun LazyListScope.addCarouselItems(
    products: List<ProductCardData>,
    loadingState: State<LoadingState>,
    callBack: ITopPicksInteractionInterface,
    saveIconInteractionInterface: SaveIconInteractionInterface?
) {
    // Each card takes 44.5% of the row's width, for example 160.2dp of a 360dp row, and receives
    // its index as position.
    itemsIndexed(products) { index, item ->
        SimpleProductCard(
            modifier = Modifier
                .fillParentMaxWidth(0.445f),
            data = item,
            callBack = callBack,
            state = loadingState.value,
            scale = 0.75f,
            position = index,
            tagPrefix = "top_picks",
            saveIconInteraction = saveIconInteractionInterface
        )
    }
}
