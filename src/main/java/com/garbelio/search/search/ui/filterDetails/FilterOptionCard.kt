/*
 * Draws a removable filter chip: a rounded grey card with the option's label and a close icon.
 * Tapping the card gives long-press haptic feedback and then calls onUpdateFilterOption.
 * displayLabel builds the label, formatting customer rating options through a string resource and
 * using the raw name for every other option. The same label feeds both the visible text and the
 * card's accessibility description, so the two always match.
 */
package com.garbelio.search.search.ui.filterDetails

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garbelio.data.product.FilterOption
import com.garbelio.fuse.R
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.colorF6F6F6
import com.garbelio.fuse.theme.color212121

@Composable
fun FilterOptionCard(filterOption: FilterOption, onUpdateFilterOption: () -> Unit) {
    val haptics = LocalHapticFeedback.current
    val context = LocalContext.current
    val label = filterOption.displayLabel(context)
    // The description comes from a string resource formatted with the label, so screen readers get
    // that wording rather than the bare label.
    val accessibilityLabel = stringResource(R.string.filter_option_accessibility_label, label)
    // Modifier order matters here. Because clickable comes first, the touch area covers the whole
    // 40 dp card, padding included. Background is drawn before padding, so the grey pill reaches
    // under the 16 dp side insets. A 40 dp height minus 8 dp top and bottom padding leaves 24 dp
    // for the row.
    Box(
        modifier = Modifier
            .clickable {
                // Both steps run on every tap. The card keeps no selected state of its own, so
                // what a tap changes depends entirely on onUpdateFilterOption.
                haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                onUpdateFilterOption()
            }
            .height(40.dp)
            .background(
                color = colorF6F6F6,
                shape = RoundedCornerShape(20.dp)
            )
            .padding(
                start = 16.dp,
                top = 8.dp,
                end = 16.dp,
                bottom = 8.dp,
            )
            .semantics {
                contentDescription = accessibilityLabel
            },
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            FuseText(
                text = label,
                color = color212121,
                fontSize = 16.sp,
            )
            // A null contentDescription marks the icon as decorative. A 24 dp size followed by 4
            // dp padding draws the glyph at 16 dp.
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .padding(4.dp),
                tint = color212121
            )
        }
    }
}

// Customer rating options are shown through a formatted string resource
fun FilterOption.displayLabel(context: Context): String =
    if (parentId == "customerRating") {
        // The name is passed as the format argument, so the resource pattern decides the final
        // wording for customer rating options.
        context.getString(R.string.customer_rating_filter_option, name)
    } else {
        // Every parent id other than customerRating shows the name unchanged.
        name
    }
