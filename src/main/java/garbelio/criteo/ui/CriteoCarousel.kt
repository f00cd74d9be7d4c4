/*
 * Renders a titled horizontal row of product cards from the content held by a
 * CriteoInteractionInterface, and shows nothing until that content has products and loading has
 * not failed. CriteoCarousel collects the content and loading-state flows, calls onLinkClicked
 * with the load beacon and onRetry as part of composition, and hands the product list to
 * populateRow. populateRow builds each card's screen position from its index and the last index.
 * It passes that position to the callback and stores it on the product before drawing the card.
 */
package garbelio.criteo.ui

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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garbelio.criteo.R
import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.domain.utils.createScreenPos
import com.garbelio.fuse.commonui.placeholderProductCardDataList
import com.garbelio.fuse.commonui.SimpleProductCard
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.model.LoadingState
import com.garbelio.fuse.theme.black000000
import garbelio.criteo.viewmodel.CriteoInteractionInterface

@Composable
fun CriteoCarousel(
    modifier: Modifier = Modifier,
    callBack: CriteoInteractionInterface,
    topPadding: Int = 20,
    bottomPadding: Int = 20
) {
    // Collecting as state makes this body run again whenever new content arrives, so the callback
    // calls below repeat on each such run.
    val criteoContent = callBack.contentFlow.collectAsState()
    val url = criteoContent.value?.onLoadBeacon
    var products: List<ProductCardData> = emptyList()
    val loadingState = callBack.loadingState.collectAsState()
    // Null content or a null product list leaves products empty, which hides the carousel below; a
    // non-null list, even an empty one, still triggers onRetry.
    criteoContent.value?.products?.let {
        products = it
        callBack.onRetry()
    }

    // A null or empty beacon URL is skipped; any other is passed to onLinkClicked each time this
    // body runs.
    if(!url.isNullOrEmpty()) callBack.onLinkClicked(url)

    // Example: five products with state LOADED show the carousel, while the same five with state
    // FAILED show nothing.
    if(products.isNotEmpty() && loadingState.value != LoadingState.FAILED) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = topPadding.dp, bottom = bottomPadding.dp)
                .testTag("criteo_carousel"),
        ) {
            FuseText(
                modifier.padding(bottom = 16.dp).testTag("criteo_carousel_title"),
                text = stringResource(R.string.personalized_recommendations_for_you),
                color = black000000,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
            )

            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The card width comes from populateRow, where each card takes 0.445 of the row's
                // width between the 12 dp gaps.
                LazyRow(modifier = Modifier.testTag("criteo_carousel_row"), contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    populateRow(products, callBack, loadingState)
                }
            }
        }
    }
}

/**
 * Adds one item per product to the row and reads the loading state inside each item, so every card
 * gets the current state.
 */
private fun LazyListScope.populateRow(products: List<ProductCardData>, callBack: CriteoInteractionInterface, loadingState: State<LoadingState>) {
    val cards = products.ifEmpty { placeholderProductCardDataList() }
    // Example: for three cards, the screen positions are built from (0, 2), (1, 2) and (2, 2).
    itemsIndexed(cards) { index, product ->
        val screenPos = createScreenPos(index, cards.size - 1)
        callBack.onSearchChanged(screenPos)
        // This writes onto the product object itself, so the position stays on the item in the
        // list that was passed in.
        product.screenPosition = screenPos
        val state = loadingState.value
        SimpleProductCard(
            modifier = Modifier.fillParentMaxWidth(0.445F),
            data = product,
            callBack = callBack,
            state = state,
            0.75F,
            position = index,
            tagPrefix = "featured"
        )
    }
}
