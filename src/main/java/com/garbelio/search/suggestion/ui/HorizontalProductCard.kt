/*
 * Draws one product suggestion as a horizontal card: a bordered image on the left, then brand, a
 * two-line title and a price block, with a save-for-later control pinned top right, all placed
 * through ConstraintLayout references. Tapping anywhere on the card hides the soft keyboard and
 * then passes the suggestion to ISearchSuggestionsInterface.onProductCardClick. When the price
 * reports a sale, a saving line and a struck-through previous price are added and the current
 * price changes colour. Three private sample suggestions are exposed through getter functions.
 */
package com.garbelio.search.suggestion.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.garbelio.domain.model.search.ProductCardPrice
import com.garbelio.domain.model.search.ProductCardSuggestion
import com.garbelio.domain.repository.saved.mapToProductCardData
import com.garbelio.fuse.components.FuseLoadingImage
import com.garbelio.fuse.components.FuseSaveForLaterComponent
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.components.SaveIconInteractionInterface
import com.garbelio.fuse.model.LoadingState
import com.garbelio.fuse.theme.black000000
import com.garbelio.fuse.theme.colorD3D3D3Alias
import com.garbelio.fuse.theme.colorVeryDE007B
import com.garbelio.fuse.theme.color545454
import com.garbelio.search.suggestion.viewmodel.ISearchSuggestionsInterface

/**
 * Sample with a longer title and a three-value price, where the third value equals the difference
 * of the first two (249.00 − 219.00 = 30.00).
 */
private val sampleDetailedSuggestion = ProductCardSuggestion(
    "Foodi Dual Zone 7.6L Air Fryer AF300UK Air Fryer AF300UK",
    "",
    "",
    "NINJA",
    "https://media.store.example/i/catalog/QKARV_SQ1_0000000088_NO_COLOR_SLf",
    ProductCardPrice(
        219.00,
        249.00,
        30.00
    ),
    ""
)

private val sampleSuggestion = ProductCardSuggestion(
    "Foodi Dual Zone 7.6L Air Fryer AF300UK",
    "",
    "",
    "NINJA",
    "https://media.store.example/i/catalog/QKARV_SQ1_0000000088_NO_COLOR_SLf",
    ProductCardPrice(
        219.00,
        249.00,
        30.00
    ),
    ""
)

/**
 * Same product as the other samples, but built with a single price value and a title that ends in
 * a trailing space.
 */
private val sampleSuggestionNoPrice = ProductCardSuggestion(
    "Foodi Dual Zone 7.6L Air Fryer AF300UK ",
    "",
    "",
    "NINJA",
    "https://media.store.example/i/catalog/QKARV_SQ1_0000000088_NO_COLOR_SLf",
    ProductCardPrice(
        219.00
    ),
    ""
)

@OptIn(ExperimentalComposeUiApi::class, ExperimentalFoundationApi::class)
@Composable
fun HorizontalProductCard(
    modifier: Modifier = Modifier,
    data: ProductCardSuggestion,
    callback: ISearchSuggestionsInterface,
    state: LoadingState = LoadingState.LOADED,
    saveIconInteraction: SaveIconInteractionInterface? = null
) {
    // Read during composition so the click lambda can capture it; it may be null, which
    // onSuggestionClick tolerates.
    val keyboardController = LocalSoftwareKeyboardController.current
    // The whole card is one click target with no visual indication; remember keeps the same
    // interaction source across recompositions, and Role.Image is what accessibility services
    // announce.
    val outerModifier = modifier
        .fillMaxWidth()
        .padding(start = 24.dp, end = 8.dp, bottom = 4.dp)
        .testTag("auto_suggest_suggested_search_searches")
        .combinedClickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            role = Role.Image,
            onClick = { onSuggestionClick(keyboardController, callback, data) }
        )

    ConstraintLayout(outerModifier) {
        // Seven references are destructured in order; productId belongs to the save-for-later
        // component, and brand and title use it as their right-hand boundary.
        val (productImage, brandRef, titleRef, currentPriceRef, savedPriceRef, rrpRef, productId) = createRefs()

        // The 69×92 dp box already has a 0.75 ratio (92 × 0.75 = 69), and matching the height
        // constraints first keeps that size. The border is applied after constrainAs, so it draws
        // around the placed image.
        FuseLoadingImage(
            modifier = Modifier
                .size(width = 69.dp, height = 92.dp)
                .aspectRatio(0.75f, true)
                .constrainAs(productImage) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .border(width = 1.dp, color = colorD3D3D3Alias),
            null,
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
            loadingState = state,
            imageUrl = data.imageUrl
        )

        // The brand spans the gap from 12 dp right of the image to 16 dp before the save control,
        // because fillToConstraints sizes it to that gap. Longer brand names are cut to one line
        // with an ellipsis.
        FuseText(
            modifier = Modifier
                .constrainAs(brandRef) {
                    top.linkTo(parent.top)
                    start.linkTo(productImage.end, margin = 12.dp)
                    end.linkTo(productId.start, margin = 16.dp)
                    width = Dimension.fillToConstraints
                },
            text = data.brand,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            color = color545454,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            loadingState = state,
            width = 100.dp
        )

        // minLines and maxLines are both 2, so the title asks for exactly two lines of height
        // whether it is short or long. Its placement comes from the closure object built with
        // brandRef and productId.
        FuseText(
            modifier = Modifier
                .constrainAs(titleRef, HorizontalProductCardHorizontalProductCardClosure3x3x1(brandRef, productId)),
            text = data.title,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            color = black000000,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            loadingState = state,
            minLines = 2
        )

        // Placed by a closure built from titleRef. Sale prices take the accent colour, and all
        // other prices are drawn in black.
        FuseText(
            modifier = Modifier
                .constrainAs(currentPriceRef, HorizontalProductCardHorizontalProductCardClosure3x4x1(titleRef)),
            text = data.price.currentPrice,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            color = if (data.price.isSale) colorVeryDE007B else black000000,
            loadingState = state,
            width = 60.dp,
            minLines = 1
        )

        // When isSale is false, savedPriceRef and rrpRef are created but nothing is bound to them.
        if (data.price.isSale) {
            // Wraps savingPrice in the text "(Save …)". Its position is set by a closure built
            // from currentPriceRef.
            FuseText(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(savedPriceRef, HorizontalProductCardHorizontalProductCardClosure3x5x1(currentPriceRef)),
                text = "(Save ${data.price.savingPrice})",
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                color = colorVeryDE007B,
                loadingState = state,
                width = 60.dp,
                minLines = 1
            )

            // The previous price is struck through by a TextStyle decoration rather than a
            // separate parameter.
            FuseText(
                modifier = Modifier
                    .constrainAs(rrpRef, HorizontalProductCardHorizontalProductCardClosure3x6x1(currentPriceRef)),
                text = data.price.previousPrice,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                color = black000000,
                style = TextStyle(
                    textDecoration = TextDecoration.LineThrough
                ),
                loadingState = state,
                width = 60.dp,
                minLines = 1
            )
        }

        // The save component takes a different data type, so the suggestion is mapped again on
        // every recomposition.
        val suggestion = data.mapToProductCardData()

        // Anchored to the top and end of the parent. If saveIconInteraction is null, that null is
        // passed on unchanged.
        FuseSaveForLaterComponent(
            data = suggestion,
            modifier = Modifier
                .constrainAs(productId) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
                .semantics {},
            24,
            saveInteraction = saveIconInteraction
        )
    }
}

/**
 * Hides the keyboard first, then notifies the callback. A null controller skips the hide step and
 * the callback still runs.
 */
private fun onSuggestionClick(
    keyboardController: SoftwareKeyboardController?,
    callback: ISearchSuggestionsInterface,
    data: ProductCardSuggestion
) {
    keyboardController?.hide()
    callback.onProductCardClick(data)
}

/**
 * These top-level getters expose the private samples; every call returns the same instance.
 */
fun getSampleDetailedSuggestion(): ProductCardSuggestion = sampleDetailedSuggestion
fun getSampleSuggestion(): ProductCardSuggestion = sampleSuggestion
fun getSampleSuggestionNoPrice(): ProductCardSuggestion = sampleSuggestionNoPrice
