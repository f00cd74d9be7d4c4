/*
 * Renders a tappable product card as a ConstraintLayout whose content comes from a separate
 * function, and provides sample and placeholder data builders. While composing, the card reports
 * the view to the callback and joins the product fields into one spoken description. It stores its
 * rendered width in dp in remembered state, which the content reads. Clicks reach the callback
 * only for products that pass shouldSendBeaconEvents.
 */
package com.garbelio.fuse.commonui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.garbelio.domain.model.product.OldPrice
import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.domain.model.product.shouldSendBeaconEvents
import com.garbelio.domain.model.taggstar.TaggstarMessage
import com.garbelio.fuse.components.SaveIconInteractionInterface
import com.garbelio.fuse.model.LoadingState
import com.garbelio.platform.utils.logging.logDebug

/**
 * Draws one card for data at the given index; tagPrefix and index together form the card's test
 * tag, for example prefix "list" and index 3 give "list_product_id_3".
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ComplexProductCard(
    modifier: Modifier = Modifier,
    data: ProductCardData,
    callBack: ProductCardInteractionInterface,
    state: LoadingState = LoadingState.LOADED,
    alpha: Float = 1f,
    message: TaggstarMessage? = null,
    index: Int,
    tagPrefix: String,
    saveIconInteractionInterface: SaveIconInteractionInterface? = null
) {
    // Called directly in the composable body with the caller's index, ahead of any layout or click
    // handling.
    callBack.onProductViewed(data, index)

    val density = LocalDensity.current
    // Remembered so the measured width survives recomposition. It stays 0.dp until the first
    // positioning callback runs, so content must cope with a zero width on the first pass.
    val width = remember {
        mutableStateOf(0.dp)
    }
    logDebug(
        "Single Product Card",
        "ID = ${data.id}" +
                " -> Title -> ${data.title}" +
                " -> Description -> ${data.description}"
    )

    val oldPrice = data.oldPrice
    val onSale = oldPrice.isSale()

    val promotionDisplayName = data.promotionIdentifier?.displayName.orEmpty()
    val taggstarMessage = message?.message.orEmpty()
    // Missing review data falls back to zero, so such a card announces "0 reviews, 0.0 stars".
    val reviewCount = data.productReview?.reviewsCount ?: 0
    val rating = data.productReview?.averageStars ?: 0.0

    // Fields are joined with commas even when they are empty. With no promotion, no message and no
    // sale, the text starts ", , " before the title and has an empty slot before the review count.
    val semanticsDescription =
        "$promotionDisplayName, $taggstarMessage, ${data.title}, ${data.description}, ${oldPrice.getPriceString()}, ${
            if (onSale)
                oldPrice.wasPrice
            else
                ""
        }, $reviewCount reviews, $rating stars"

    BoxWithConstraints(modifier) {
        val reflowingLayout = (this.maxWidth < 150.dp)

        // Merging descendants makes accessibility services treat the whole card as one node that
        // reads semanticsDescription. A null indication means a tap shows no ripple.
        ConstraintLayout(
            modifier = Modifier
                .semantics(mergeDescendants = true) { contentDescription = semanticsDescription }
                .onGloballyPositioned { layoutCoordinates ->
                    // Track the rendered card width for the rating and price rows
                    width.value = with(density) { layoutCoordinates.size.width.toDp() }
                }
                .combinedClickable(
                    interactionSource = remember {
                        // Remembered so the same interaction source is kept across recompositions.
                        MutableInteractionSource()
                    },
                    indication = null,
                    role = Role.Button
                ) {
                    // For a product that fails this check, the tap does nothing, because no
                    // callback runs.
                    if (data.shouldSendBeaconEvents()) {
                        logDebug(
                            "Single Product Card",
                            "BlankScreenIssue: product clicked with id ${data.id}"
                        )
                        callBack.onProductClicked(data)
                    }
                }
                .testTag("${tagPrefix}_product_id_$index")
        ) {
            // Sale state drives both the highlight and the saved-amount display. The width state
            // is passed as spacingState so the content follows the card's rendered width. The
            // returned function is invoked at once inside the ConstraintLayout scope.
            ComplexProductCardComplexProductCardInvokeInlinedConstraintLayoutClosure1x2(
                this,
                alpha,
                tagPrefix,
                index,
                data,
                state,
                saveIconInteractionInterface,
                message,
                oldPrice,
                isHighlighted = onSale,
                showSavedAmount = onSale,
                reviewRating = rating,
                reviewCount = reviewCount,
                spacingState = width,
            )()
        }
    }
}

// Sample product used for previews
fun previewProductCardData(): ProductCardData = ProductCardData(
    oldPrice = OldPrice(wasPrice = 200f),
    imageUrl = "https://media.shop.example/i/shop/product_image_standard",
    title = "Product Title",
    description = "This is some details about this product that you would never know without reading this"
)

// Empty product used as a loading placeholder
fun placeholderProductCardData(): ProductCardData = ProductCardData(
    oldPrice = OldPrice(),
    imageUrl = "",
    title = "",
    description = ""
)

/**
 * Builds five placeholders, one per call, each with empty text and a default OldPrice.
 */
fun placeholderProductCardDataList(): List<ProductCardData> = listOf(
    placeholderProductCardData(),
    placeholderProductCardData(),
    placeholderProductCardData(),
    placeholderProductCardData(),
    placeholderProductCardData()
)
