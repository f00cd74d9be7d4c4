/*
 * Draws an offer's promo code as a centered column: a bold title, the code in uppercase inside a
 * dashed outline that calls onClick when tapped, and an expiry line. The text comes from string
 * resources and the caller's arguments. The composable keeps no state of its own.
 */
package com.garbelio.offers.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.color212121
import com.garbelio.fuse.theme.colorF6F6F6
import com.garbelio.offers.R
import java.util.Locale

@Composable
fun OffersCode(modifier: Modifier = Modifier, code: String, expiryDate: String, onClick: () -> Unit) {
    Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val message = stringResource(R.string.offer_code_title)

        FuseText(text = message, fontSize = 14.sp, fontWeight = FontWeight.Bold)

        // Dashed outline drawn around the code
        val stroke = Stroke(width = 3f,
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
        )

        // Padding comes before drawBehind, so the outline surrounds only the code and not the 8 dp
        // gap above it. Clickable comes after drawBehind, so the tap area matches the outlined
        // area.
        Row(modifier = Modifier
                .padding(top = 8.dp)
                .drawBehind {
                    // With no size or corner radius given, the rectangle fills the whole row and
                    // has square corners. It is drawn with a 3 px stroke in dashes that are 10 px
                    // on and 10 px off.
                    drawRoundRect(
                            color = colorF6F6F6,
                            style = stroke
                    )
                }
                .clickable(onClick = onClick),
                verticalAlignment = Alignment.CenterVertically) {
            // Locale.ROOT keeps the uppercasing the same whatever the device language is, for
            // example with the Turkish dotted i.
            FuseText(
                    text = code.uppercase(Locale.ROOT),
                    modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
                    color = color212121,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold)
        }

        // The prefix and the date are joined with one space, so a prefix "Expires" and a date
        // "tomorrow" give "Expires tomorrow".
        FuseText(
                text = stringResource(R.string.offer_expiry_prefix) + " " + expiryDate,
                modifier = Modifier.padding(top = 16.dp),
                fontSize = 12.sp)
    }
}
