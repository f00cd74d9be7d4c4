/*
 * Draws one product card inside a ConstraintLayout scope: a bordered image at the parent top, a
 * save-for-later control, an optional promotion label, colour swatches, a persuasive message,
 * title, description, current price, saved amount, was price and ratings. The class is itself a
 * composable lambda, so a caller can pass an instance as ConstraintLayout content and Compose runs
 * invoke. Every element is tied to one reference from a single createRefs call. Most elements get
 * their constraints from separate constraint objects built from the references of earlier elements
 * and some card flags.
 */
package com.garbelio.fuse.commonui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.garbelio.domain.model.product.OldPrice
import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.domain.model.taggstar.TaggstarMessage
import com.garbelio.fuse.components.FuseColourSwatchList
import com.garbelio.fuse.components.FuseLoadingImage
import com.garbelio.fuse.components.FusePersuasiveMessagingComponent
import com.garbelio.fuse.components.FusePromoIdentifier
import com.garbelio.fuse.components.FuseRatingView
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.components.ReviewState
import com.garbelio.fuse.components.SaveIconInteractionInterface
import com.garbelio.fuse.components.FuseSaveForLaterComponent
import com.garbelio.fuse.model.LoadingState
import com.garbelio.fuse.theme.colorD3D3D3Alias
import com.garbelio.fuse.theme.color212121
import com.garbelio.fuse.theme.colorVeryDE007B

/**
 * All displayed data is fixed at construction except spacingState, whose value is read during
 * invoke. Because Compose tracks that read, a new Dp written to the state recomposes the card and
 * resizes the swatch list.
 */
class ComplexProductCardComplexProductCardInvokeInlinedConstraintLayoutClosure1x2(
    private val constraintScope: ConstraintLayoutScope,
    private val imageAspectRatio: Float,
    private val testTagPrefix: String,
    private val cardIndex: Int,
    private val product: ProductCardData,
    private val loadingState: LoadingState,
    private val saveInteraction: SaveIconInteractionInterface?,
    private val taggstarMessage: TaggstarMessage?,
    private val oldPrice: OldPrice,
    private val isHighlighted: Boolean,
    private val showSavedAmount: Boolean,
    private val reviewRating: Double,
    private val reviewCount: Int,
    private val spacingState: MutableState<Dp>,
) : (@Composable () -> Unit) {

    @Composable
    override fun invoke() {
        // All eleven references are created up front, before any constrainAs runs. This matters
        // because the swatch constraints take promoIdentifier even when no promotion label is
        // composed.
        val (image, promoIdentifier, colorSwatches, productMessage,
            title, description, price, savedAmount,
            oldPriceRef, ratings, saveForLater) = constraintScope.createRefs()

        // constrainAs is an extension declared inside ConstraintLayoutScope, so the calls below
        // need the stored scope as receiver.
        with(constraintScope) {
            // aspectRatio is width over height. For example, a 160 dp width at ratio 0.75 gives a
            // height of about 213 dp when the size is taken from the width.
            FuseLoadingImage(
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(imageAspectRatio, matchHeightConstraintsFirst = true)
                    .constrainAs(image) {
                        // Linking both horizontal sides to the parent centres the image. With its
                        // top on the parent top, the image is the anchor that later constraint
                        // objects receive.
                        linkTo(start = parent.start, end = parent.end)
                        top.linkTo(parent.top)
                    }
                    .border(1.dp, colorD3D3D3Alias)
                    .testTag(testTagPrefix + "_product_card_image_" + cardIndex),
                null,
                Alignment.Center,
                ContentScale.Crop,
                imageUrl = product.imageUrl,
                loadingState = loadingState,
            )
            // The interaction may be null; it is passed through unchanged with the whole product.
            FuseSaveForLaterComponent(
                data = product,
                modifier = Modifier.constrainAs(
                    saveForLater,
                    ComplexProductCardComplexProductCardClosure1x5x2x1(image)
                ),
                saveInteraction = saveInteraction
            )

            // The label is composed only when the product has a promotion identifier; with null,
            // its reference stays unplaced.
            product.promotionIdentifier?.let {
                FusePromoIdentifier(
                    identifier = it,
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics(mergeDescendants = true) { hideFromAccessibility() }
                        .constrainAs(
                            promoIdentifier,
                            ComplexProductCardComplexProductCardClosure1x5x3x2x1(image)
                        )
                )
            }
            // The swatch width comes from the shared spacing state rather than a constant, so it
            // follows whatever value the caller last wrote.
            FuseColourSwatchList(
                modifier = Modifier
                    .semantics(mergeDescendants = true) {
                        // mergeDescendants folds the children's semantics into this node, and
                        // hideFromAccessibility then hides that merged node from screen readers.
                        // The same pair is repeated on the text elements below.
                        hideFromAccessibility()
                    }
                    .constrainAs(
                        colorSwatches,
                        ComplexProductCardComplexProductCardClosure1x5x5x1(product, promoIdentifier, image)
                    ),
                swatches = product.swatches,
                width = spacingState.value
            )
            // taggstarMessage goes both to the component and to its constraint object, so a null
            // message can affect placement as well as content.
            FusePersuasiveMessagingComponent(
                modifier = Modifier
                    .semantics(mergeDescendants = true) {
                        hideFromAccessibility()
                    }
                    .constrainAs(
                        productMessage,
                        ComplexProductCardComplexProductCardClosure1x5x7x1(colorSwatches, image, taggstarMessage)
                    ),
                taggstarMessage = taggstarMessage
            )
            // The title is limited to one line and cut with an ellipsis. It shares loadingState
            // with the image, so the whole card loads together.
            FuseText(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(testTagPrefix + "_product_title_" + cardIndex)
                    .padding(top = 12.dp)
                    .semantics(mergeDescendants = true) {
                        hideFromAccessibility()
                    }
                    .constrainAs(
                        title,
                        ComplexProductCardComplexProductCardClosure1x5x9x1(productMessage)
                    ),
                text = product.title,
                color = color212121,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                loadingState = loadingState,
                width = 100.dp,
            )
            // placeHolderLines matches maxLines at 2, so the loading placeholder has the same
            // height as the longest description.
            FuseText(
                modifier = Modifier
                    .constrainAs(
                        description,
                        ComplexProductCardComplexProductCardClosure1x5x10x1(title)
                    )
                    .semantics(mergeDescendants = true) {
                        hideFromAccessibility()
                    }
                    .testTag(testTagPrefix + "_product_card_description_" + cardIndex),
                text = product.description,
                color = color212121,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                loadingState = loadingState,
                placeHolderLines = 2,
            )
            // A highlighted card shows the current price in colorVeryDE007B; otherwise it uses the
            // standard text colour.
            FuseText(
                modifier = Modifier
                    .testTag(testTagPrefix + "_product_price_" + cardIndex)
                    .semantics(mergeDescendants = true) {
                        hideFromAccessibility()
                    }
                    .constrainAs(
                        price,
                        ComplexProductCardComplexProductCardClosure1x5x13x1(description)
                    ),
                text = oldPrice.getPriceString(),
                color = if (isHighlighted) colorVeryDE007B else color212121,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                loadingState = loadingState,
                width = 60.dp,
                placeHolderLines = 1,
            )
            // The text is built by concatenation, so if priceSaved returned "£5" it would read
            // "(Save £5)". The element is composed whatever showSavedAmount is; that flag and
            // isHighlighted reach only its constraint object. Its test tag has no prefix or index,
            // so every card uses the same tag.
            FuseText(
                modifier = Modifier
                    .testTag("saved_amount")
                    .semantics(mergeDescendants = true) {
                        hideFromAccessibility()
                    }
                    .constrainAs(
                        savedAmount,
                        ComplexProductCardComplexProductCardClosure1x5x15x1(showSavedAmount, price, isHighlighted)
                    ),
                text = "(Save " + oldPrice.priceSaved() + ")",
                color = colorVeryDE007B,
                fontWeight = FontWeight.Bold,
                fontSize = 12.sp,
                loadingState = loadingState,
                width = 60.dp,
                placeHolderLines = 1,
            )

            // The was price uses a line-through style. Its constraint object gets both the
            // saved-amount and price references with the two flags, so its position can depend on
            // whether the saved amount is shown.
            FuseText(
                modifier = Modifier
                    .testTag("product_old_price")
                    .semantics(mergeDescendants = true) {
                        hideFromAccessibility()
                    }
                    .constrainAs(
                        oldPriceRef,
                        ComplexProductCardComplexProductCardClosure1x5x17x1(
                            showSavedAmount,
                            savedAmount,
                            price,
                            isHighlighted
                        )
                    ),
                text = oldPrice.getWasPriceString(),
                fontSize = 12.sp,
                loadingState = loadingState,
                color = color212121,
                style = TextStyle(
                    textDecoration = TextDecoration.LineThrough,
                ),
                fontWeight = FontWeight.Bold,
                width = 60.dp,
                placeHolderLines = 1,
            )

            // The rating is narrowed from Double to Float, and the count is wrapped in
            // ReviewState.ReviewCount. The empty click handler means taps on the rating do
            // nothing.
            FuseRatingView(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .constrainAs(
                        ratings,
                        ComplexProductCardComplexProductCardClosure1x5x18x1(oldPriceRef, reviewCount)
                    ),
                rating = reviewRating.toFloat(),
                reviewCount = ReviewState.ReviewCount(reviewCount),
                isCompact = false,
                onClickRating = {}
            )
        }
    }
}
