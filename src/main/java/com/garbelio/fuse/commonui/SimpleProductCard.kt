/*
 * Renders a tappable product card and reports view and click events to the callback. Each
 * composition reports a view first. After layout, the card's pixel width is converted to dp and
 * kept in remembered state. Taps are forwarded only for loaded data that passes
 * shouldSendBeaconEvents.
 */
package com.garbelio.fuse.commonui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.domain.model.product.shouldSendBeaconEvents
import com.garbelio.fuse.components.SaveIconInteractionInterface
import com.garbelio.fuse.model.LoadingState
import com.garbelio.platform.utils.logging.logDebug

/**
 * Shared Composable for product card
 *
 * @param modifier Modifier to be applied
 * @param data Model to render the product card
 * @param callBack Interface to let the context know about different interaction (click, render) events
 * @param state Loading state of the card; clicks are only reported once loaded
 */

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SimpleProductCard(
    modifier: Modifier = Modifier,
    data: ProductCardData,
    callBack: ProductCardInteractionInterface,
    state: LoadingState = LoadingState.LOADED,
    scale: Float = 1f,
    position: Int,
    tagPrefix: String,
    saveIconInteraction: SaveIconInteractionInterface? = null,
) {
    // This runs in the composable body, so it fires on every composition and recomposition, not
    // once per item.
    callBack.onProductViewed(data, position)

    // Density is read here during composition because onGloballyPositioned runs later, outside
    // composition, and needs it for the pixel-to-dp conversion.
    val density = LocalDensity.current

    // The width starts at 0.dp and survives recomposition; the first layout pass overwrites it.
    val widthState: MutableState<Dp> = remember { mutableStateOf(0.dp) }

    logDebug("Single Product Card", "ID = ${data.id} -> Title -> ${data.title} -> Description -> ${data.description}")

    // The content compares maxWidth to 150.dp, so a 120.dp slot counts as compact. Taps show no
    // ripple, and the test tag reads like shop_product_id_3.
    BoxWithConstraints(
        modifier = modifier,
        content = {
            val isCompact: Boolean = maxWidth < 150.dp

            val interactionSource = remember { MutableInteractionSource() }

            val cardModifier = Modifier
                .onGloballyPositioned { coordinates ->
                    updateSizeState(density, widthState, coordinates)
                }
                .combinedClickable(
                    interactionSource = interactionSource,
                    indication = null,
                    role = Role.Button,
                    onClick = { handleCardClick(state, data, callBack) }
                )
                .testTag(tagPrefix + "_product_id_" + position)

            ConstraintLayout(modifier = cardModifier) {
                // The helper's result is invoked at once; the last argument is false whenever
                // saveIconInteraction is null.
                SimpleProductCardSimpleProductCardInvokeInlinedConstraintLayoutClosure1x2(
                    this,
                    data,
                    scale,
                    tagPrefix,
                    position,
                    state,
                    saveIconInteraction,
                    saveIconInteraction?.isSaveForLaterEnabled() == true,
                )()
            }
        }
    )
}

private fun updateSizeState(
    density: Density,
    widthState: MutableState<Dp>,
    coordinates: LayoutCoordinates
) {
    setDpState(
        widthState,
        density.run {
            // toDp divides pixels by density, so 450 px at density 3.0 gives 150f, which
            // setDpState turns back into Dp.
            coordinates.size.width.toDp().value
        }
    )
}

/**
 * Taps while the card is loading, or on data for which shouldSendBeaconEvents is false, are
 * dropped without a log.
 */
private fun handleCardClick(state: LoadingState, data: ProductCardData, callBack: ProductCardInteractionInterface) {
    if (state == LoadingState.LOADED && data.shouldSendBeaconEvents()) {
        logDebug("Single Product Card", "BlankScreenIssue: product clicked with id ${data.id}")
        callBack.onProductClicked(data)
    }
}

/**
 * Writing the value updates widthState, so composables that read it recompose when the width
 * changes.
 */
private fun setDpState(state: MutableState<Dp>, value: Float) {
    state.value = value.dp
}
