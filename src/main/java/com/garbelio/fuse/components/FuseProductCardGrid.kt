/*
 * Lays out product cards in a fixed two-column lazy grid, with an optional full-width header and
 * footer. The list to show is chosen from loadingState and products. Each card gets the view model
 * as its callback and the loading state, and its message is looked up by catalogue id in
 * gridItemStates.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.domain.model.taggstar.TaggstarMessage
import com.garbelio.fuse.commonui.ComplexProductCard
import com.garbelio.fuse.commonui.ProductCardInteractionInterface
import com.garbelio.fuse.commonui.placeholderProductCardDataList
import com.garbelio.fuse.model.LoadingState

/**
 * Two columns of product cards, with optional full-width content before and after them. While the products are
 * loading and none are known yet, placeholder cards stand in. [gridItemStates] holds the Taggstar message of each
 * product by catalogue id (the ids the results screen asks Taggstar about).
 */
@Composable
fun FuseProductCardGrid(
    modifier: Modifier = Modifier,
    viewModel: ProductCardInteractionInterface,
    products: List<ProductCardData>?,
    loadingState: LoadingState,
    gridItemStates: Map<String, TaggstarMessage> = emptyMap(),
    lazyGridState: LazyGridState = rememberLazyGridState(),
    preGridContent: (@Composable () -> Unit)? = null,
    preGridKey: String = "preGridKey",
    postGridContent: (@Composable () -> Unit)? = null,
    postGridKey: String = "postGridKey",
    saveIconInteractionInterface: SaveIconInteractionInterface? = null,
) {
    // Placeholders appear only while loading with no products yet. For example, LOADING with a
    // non-empty list keeps the known products, and a null list when not loading gives an empty
    // grid.
    val items = if (loadingState == LoadingState.LOADING && products.isNullOrEmpty()) {
        placeholderProductCardDataList()
    } else {
        products.orEmpty()
    }
    // A caller can pass its own LazyGridState to keep or control the scroll position from outside.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier.testTag("fuse_product_card_grid"),
        state = lazyGridState,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        // maxLineSpan makes the header span both columns. preGridKey and postGridKey must differ
        // from each other, since a lazy grid does not accept duplicate keys.
        if (preGridContent != null) {
            item(key = preGridKey, span = { GridItemSpan(maxLineSpan) }) { preGridContent() }
        }
        // Cards are given no key, so they are tracked by position. A product without a catalogueId
        // gets no message.
        itemsIndexed(items) { index, product ->
            ComplexProductCard(
                data = product,
                callBack = viewModel,
                state = loadingState,
                message = product.catalogueId?.let { gridItemStates[it] },
                index = index,
                tagPrefix = "grid",
                saveIconInteractionInterface = saveIconInteractionInterface,
            )
        }
        // The footer comes after the last card and spans the full row like the header.
        if (postGridContent != null) {
            item(key = postGridKey, span = { GridItemSpan(maxLineSpan) }) { postGridContent() }
        }
    }
}
