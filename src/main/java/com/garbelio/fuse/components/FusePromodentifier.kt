/*
 * Shows a promotion's display name as bold, centred 16sp text on a background coloured from the
 * identifier's colour. The colour field is first resolved to a PromoIdentifierColour, which then
 * picks both the background and the text colour before anything is drawn.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.garbelio.data.product.PromoIdentifierColour
import com.garbelio.data.product.PromotionIdentifier
import com.garbelio.fuse.theme.black000000
import com.garbelio.fuse.theme.colorF6F6F6
import com.garbelio.fuse.theme.color212121
import com.garbelio.fuse.theme.colorVeryDE007B
import com.garbelio.fuse.theme.white

@Composable
fun FusePromoIdentifier(
    modifier: Modifier = Modifier,
    identifier: PromotionIdentifier? = null
) {
    val identifierColour = PromoIdentifierColour.getPromoIdentifierColour(identifier?.colour)
    // BLACK and FEATURED each get their own background, and every other resolved value falls back
    // to colorF6F6F6.
    val baseColor: Color = when (identifierColour) {
        PromoIdentifierColour.BLACK -> {
            black000000
        }
        PromoIdentifierColour.FEATURED -> {
            colorVeryDE007B
        }
        else -> {
            colorF6F6F6
        }
    }
    // Only FEATURED switches to white text, while BLACK and every other value use color212121.
    val textColor: Color = when (identifierColour) {
        PromoIdentifierColour.FEATURED -> {
            white
        }
        else -> {
            color212121
        }
    }
    // Nothing is emitted when the identifier or its name is null or the name is empty, so in those
    // cases the colours above are computed but unused.
    identifier?.displayName?.takeIf {
        it.isNotEmpty()
    }?.let { displayName ->
        FuseText(
            modifier = modifier
                .background(baseColor),
            text = displayName,
            color = textColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}
