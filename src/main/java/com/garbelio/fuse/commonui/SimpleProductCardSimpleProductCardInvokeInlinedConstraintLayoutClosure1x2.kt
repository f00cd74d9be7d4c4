/*
 * Composes one product card inside a ConstraintLayout scope: it creates seven references and
 * places the image, save icon, title, description, price, saved amount and old price. Each
 * element's constraint block is built from the references of elements placed before it. Each block
 * is remembered with the references and flags it reads as keys, so it is rebuilt only when one of
 * them changes. Every price text and the sale flag come from data.oldPrice, and every child gets
 * the same loadingState.
 */
package com.garbelio.fuse.commonui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.fuse.components.FuseLoadingImage
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.components.SaveIconInteractionInterface
import com.garbelio.fuse.components.FuseSaveForLaterComponent
import com.garbelio.fuse.model.LoadingState
import com.garbelio.fuse.theme.black000000
import com.garbelio.fuse.theme.colorD3D3D3Alias
import com.garbelio.fuse.theme.colorD91218
import com.garbelio.fuse.theme.color212121

/**
 * Content of the product card's ConstraintLayout: image, save-for-later icon, title, description and prices.
 */
class SimpleProductCardSimpleProductCardInvokeInlinedConstraintLayoutClosure1x2 constructor(
    private val scope: ConstraintLayoutScope,
    private val data: ProductCardData,
    private val imageSize: Float,
    private val testTagPrefix: String,
    private val index: Int,
    private val loadingState: LoadingState,
    private val saveIconInteraction: SaveIconInteractionInterface?,
    private val isSaveable: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val scope = this.scope
        // The order of names in the destructuring decides which reference each element gets, so
        // reordering them swaps constraints between elements.
        val references = scope.createRefs()
        val (productCardImageRef, productTitleRef, productDescriptionRef,
            productPriceRef, savedAmountRef, productOldPriceRef, saveForLaterRef) = references

        // Every price text below reads this one value: the current price, the saved amount, the
        // was-price and the sale flag.
        val productOldPrice = data.oldPrice

        val modifier = with(scope) {
            // With matchHeightConstraintsFirst set to true, the height comes from width divided by
            // imageSize; for example, a width of 300 and an imageSize of 0.75 give a height of
            // 400. aspectRatio throws if imageSize is zero or negative.
            Modifier
                .fillMaxWidth()
                .aspectRatio(imageSize, true)
                .constrainAs(productCardImageRef, SimpleProductCardSimpleProductCardClosure1x4x1x1)
        }

        // The border and test tag are chained after constrainAs. With prefix "home" and index 2,
        // the tag is "home_product_card_image_2".
        FuseLoadingImage(
            modifier = modifier
                .border(1.dp, colorD3D3D3Alias)
                .testTag("${testTagPrefix}_product_card_image_$index"),
            null,
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
            imageUrl = data.imageUrl,
            loadingState = loadingState,
        )

        // Keyed on the image reference, so recomposition reuses the same constraint object while
        // that reference stays the same.
        val saveForLaterConstraints = remember(productCardImageRef) {
            SimpleProductCardSimpleProductCardClosure1x4x2x1(productCardImageRef)
        }
        // saveIconInteraction may be null and is passed on unchanged. This element gets no test
        // tag.
        FuseSaveForLaterComponent(data,
            with(scope) { Modifier.constrainAs(saveForLaterRef, saveForLaterConstraints) },
            saveInteraction = saveIconInteraction
        )

        val titleConstraints = remember(productCardImageRef) {
            SimpleProductCardSimpleProductCardClosure1x4x3x1(productCardImageRef)
        }
        FuseText(
            modifier = with(scope) {
                // The padding comes before constrainAs, so the 12dp top gap is inside the title's
                // constrained box.
                Modifier
                    .fillMaxWidth()
                    .testTag("${testTagPrefix}_product_title_$index")
                    .padding(top = 12.dp)
                    .constrainAs(productTitleRef, titleConstraints)
            },
            text = data.title,
            maxLines = 1,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            color = color212121,
            width = 100.dp,
            loadingState = loadingState
        )

        // The description is constrained from the title reference, so moving the title moves the
        // description with it.
        val descriptionConstraints = remember(productTitleRef) {
            SimpleProductCardSimpleProductCardClosure1x4x4x1(productTitleRef)
        }
        FuseText(
            modifier = with(scope) {
                // testTag is chained outside the with block because only constrainAs needs the
                // scope receiver.
                Modifier.constrainAs(productDescriptionRef, descriptionConstraints)
            }.testTag("${testTagPrefix}_product_card_description_$index"),
            placeHolderLines = 2,
            text = data.description,
            maxLines = 2,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            overflow = TextOverflow.Ellipsis,
            color = black000000,
            loadingState = loadingState
        )

        // Computed once and used both for the price colour and as an input to the saved-amount and
        // old-price constraint blocks.
        val useSaleAlterations = productOldPrice.isSale()

        val priceConstraints = remember(productDescriptionRef) {
            SimpleProductCardSimpleProductCardClosure1x4x5x1(productDescriptionRef)
        }
        FuseText(
            modifier = with(scope) {
                Modifier.testTag("${testTagPrefix}_product_price_$index")
                    .constrainAs(productPriceRef, priceConstraints)
            },
            placeHolderLines = 1,
            text = productOldPrice.getPriceString(),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            color = if (useSaleAlterations) {
                // Sale prices are shown in red, and all other prices in black.
                colorD91218
            } else {
                black000000
            },
            width = 60.dp,
            loadingState = loadingState
        )

        // Its string form is placed into the label, so a priceSaved of "5" gives "(Save 5)". This
        // text is always composed; only its constraint block receives the sale and saveable flags.
        val priceDiff = productOldPrice.priceSaved()

        // A change in isSaveable, the price reference or the sale flag rebuilds this block.
        val savedAmountConstraints = remember(isSaveable, productPriceRef, useSaleAlterations) {
            SimpleProductCardSimpleProductCardClosure1x4x6x1(isSaveable, productPriceRef, useSaleAlterations)
        }
        FuseText(
            modifier = with(scope) {
                Modifier.testTag("saved_amount")
                    .constrainAs(savedAmountRef, savedAmountConstraints)
            },
            placeHolderLines = 1,
            text = "(Save $priceDiff)",
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            color = colorD91218,
            width = 60.dp,
            loadingState = loadingState
        )

        // Also keyed on savedAmountRef, because the old price is placed relative to the saved
        // amount as well as the price.
        val oldPriceConstraints = remember(isSaveable, savedAmountRef, productPriceRef, useSaleAlterations) {
            SimpleProductCardSimpleProductCardClosure1x4x7x1(
                isSaveable,
                savedAmountRef,
                productPriceRef,
                useSaleAlterations
            )
        }
        FuseText(
            modifier = with(scope) {
                // This tag and "saved_amount" have no prefix or index, so every card on a screen
                // shares them.
                Modifier.testTag("product_old_price")
                    .constrainAs(productOldPriceRef, oldPriceConstraints)
            },
            placeHolderLines = 1,
            text = productOldPrice.getWasPriceString(),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            color = black000000,
            style = TextStyle(
                textDecoration = TextDecoration.LineThrough
            ),
            width = 60.dp,
            loadingState = loadingState
        )
    }

}
