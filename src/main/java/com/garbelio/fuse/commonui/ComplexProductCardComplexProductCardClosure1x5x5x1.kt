/*
 * Supplies a constrain block for the swatches of a ProductCardData: placed 20 dp under reference
 * when promotionIdentifier is non-null, otherwise under fallback, and removed from the layout when
 * there are fewer than two swatches.
 */
package com.garbelio.fuse.commonui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Visibility
import com.garbelio.domain.model.product.ProductCardData

internal class ComplexProductCardComplexProductCardClosure1x5x5x1(
    private val data: ProductCardData,
    private val reference: ConstrainedLayoutReference,
    private val fallback: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.constrainSwatches()
    }

    private fun ConstrainScope.constrainSwatches() {
        top.linkTo(
            if (data.promotionIdentifier != null) reference.bottom else fallback.bottom,
            margin = 20.dp
        )
        // The start edge stays on fallback in both cases, so only the vertical anchor switches.
        start.linkTo(fallback.start)
        // Hidden unless there is more than one swatch
        visibility = if (data.swatches.size <= 1) Visibility.Gone else Visibility.Visible
    }
}
