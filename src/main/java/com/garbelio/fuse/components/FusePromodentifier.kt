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
import com.garbelio.fuse.theme.getBlack
import com.garbelio.fuse.theme.getDefaultColour
import com.garbelio.fuse.theme.getDefaultTextColour
import com.garbelio.fuse.theme.getFeaturedColour
import com.garbelio.fuse.theme.getFeaturedTextColour

@Composable
fun FusePromoIdentifier(
    modifier: Modifier = Modifier,
    identifier: PromotionIdentifier? = null
) {
    val identifierColour = PromoIdentifierColour.getPromoIdentifierColour(identifier?.colour)
    val baseColor: Color = when (identifierColour) {
        PromoIdentifierColour.BLACK -> {
            getBlack()
        }
        PromoIdentifierColour.FEATURED -> {
            getFeaturedColour()
        }
        else -> {
            getDefaultColour()
        }
    }
    val textColor: Color = when (identifierColour) {
        PromoIdentifierColour.FEATURED -> {
            getFeaturedTextColour()
        }
        else -> {
            getDefaultTextColour()
        }
    }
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
