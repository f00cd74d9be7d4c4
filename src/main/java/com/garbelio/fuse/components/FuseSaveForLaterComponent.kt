/*
 * Draws a heart toggle that shows whether a product is saved and passes taps on to a save
 * interaction. When there is no interaction, or it reports the feature disabled, the composable
 * emits an empty Box with visibility off and returns early. Otherwise it collects the
 * saved-products map as state, sets `saved` by looking up the product id as a key, and stacks
 * three icons in a ConstraintLayout. A remembered flag throttles taps, and a coroutine resets that
 * flag 500 ms after each accepted tap.
 */
package com.garbelio.fuse.components

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.fuse.R
import com.garbelio.fuse.theme.colorVeryDE007B
import com.garbelio.fuse.utils.rememberCoroutineScope
import com.garbelio.fuse.utils.applyVisibility
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun FuseSaveForLaterComponent(
    data: ProductCardData,
    modifier: Modifier = Modifier,
    size: Int = 32,
    saveInteraction: SaveIconInteractionInterface? = null
) {
    if (saveInteraction == null || !saveInteraction.isSaveForLaterEnabled()) {
        Box(modifier.applyVisibility(false))
        return
    }

    val savedProducts by saveInteraction.saveStateFlow().collectAsState()
    val saved: Boolean = savedProducts.containsKey(data.id ?: "")

    val interactionSource = remember { MutableInteractionSource() }
    val hapticFeedback = LocalHapticFeedback.current

    // Gate for taps. It is remembered, so its value survives the recompositions that the
    // save-state change triggers.
    val hapticEnabled = remember { mutableStateOf(true) }
    // The inner lambda is remembered so the same instance reaches rememberCoroutineScope on every
    // recomposition.
    val setStateTrue = remember { { hapticEnabled.value = true } }

    val coroutineWrapper = rememberCoroutineScope(setStateTrue)

    val view = LocalView.current
    // The state word names the state the tap leads to. While the product is saved, the
    // announcement says "unsaved", and the reverse. It is computed from `saved` at composition
    // time.
    val desc = stringResource(
        R.string.fuse_product_save_for_later_accessibility_content_description,
        data.description,
        if (saved) "unsaved" else "saved"
    )

    // Ignores further taps until the 500 ms delay has re-enabled the click
    val onSaveClick = {
        if (hapticEnabled.value) {
            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)

            // The flag is cleared before onSaveIconClick runs. Taps inside the next 500 ms
            // therefore trigger neither haptics, nor an announcement, nor a second click.
            hapticEnabled.value = false

            view.announceForAccessibility(desc)

            saveInteraction.onSaveIconClick(data)

            coroutineWrapper.launch {
                delay(500)
                hapticEnabled.value = true
            }
        }
    }

    // With indication set to null there is no ripple. The clickable area is the whole size×size dp
    // box.
    ConstraintLayout(
        modifier = modifier
            .size(size.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onSaveClick,
            )
    ) {
        // `saveIcon` is the white fill, `savedIcon` the black outline, and `savedIcon2` the
        // animated filled heart.
        val (savedIcon2, savedIcon, saveIcon) = createRefs()

        // The white filled heart sits behind the outline and fills its interior. It has an empty
        // description and is marked as a traversal group.
        Icon(
            imageVector = Icons.Filled.Favorite,
            contentDescription = "",
            modifier = Modifier
                .semantics { isTraversalGroup = true }
                .constrainAs(saveIcon) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .size(size.dp),
            tint = Color.White
        )

        // The outline is always drawn at full size, so the heart's shape stays visible while the
        // coloured heart is shrunk to 0.
        Icon(
            imageVector = Icons.Outlined.FavoriteBorder,
            contentDescription = stringResource(
                R.string.fuse_product_save_for_later_accessibility_content_description,
                data.description,
                "un-saved"
            ),
            modifier = Modifier
                .constrainAs(savedIcon) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .size(size.dp),
            tint = Color.Black
        )

        // With size 32, saving animates the width from 0 to 32 dp over 500 ms with FastOutSlowIn
        // easing. Unsaving shrinks it back to 0, which leaves only the white fill and the outline.
        val savedSize = animateIntAsState(
            targetValue = if (saved) size else 0,
            label = "savedIconSize",
            animationSpec = tween(durationMillis = 500, delayMillis = 0, easing = FastOutSlowInEasing)
        )

        // This heart is emitted last, so it draws over the other two. Its constraint object is
        // remembered, keyed on `savedIcon`, and is recreated only when that ref changes.
        Icon(
            imageVector = Icons.Filled.Favorite,
            contentDescription = stringResource(
                R.string.fuse_product_save_for_later_accessibility_content_description,
                data.description,
                "saved"
            ),
            modifier = Modifier
                .constrainAs(
                    savedIcon2,
                    remember(savedIcon) { FuseSaveForLaterComponentFuseSaveForLaterComponentClosure2x2x4x1(savedIcon) }
                )
                .size(savedSize.value.dp),
            tint = colorVeryDE007B
        )

    }
}
