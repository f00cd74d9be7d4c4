/*
 * Draws one row of a filter's options and the letter headers that group brands. A row's checkbox
 * reflects a local copy of the selected flag, which a tap flips at once while also reporting the
 * option to onSelect. Customer-rating options are passed to a separate rating row.
 */
package com.garbelio.search.search.ui.filterDetails

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garbelio.data.product.FilterOption
import com.garbelio.fuse.components.FuseCheckBox
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.color212121
import com.garbelio.fuse.theme.colorF6F6F6

/** One option of a filter with its checkbox and product count; customer ratings show their stars. */
@Composable
fun FilterOptionListItem(option: FilterOption, parentName: String, selected: Boolean, onSelect: (FilterOption) -> Unit) {
    // The check is on the option's parentId, so every option under the customerRating filter uses
    // the rating row and none of the layout below.
    if (option.parentId == "customerRating") {
        FilterRatingListItem(option, parentName, selected, onSelect)
        return
    }
    // Keyed on option and selected, so the local flag is reset to the caller's value whenever
    // either one changes, and survives other recompositions.
    val checked = remember(option, selected) { mutableStateOf(selected) }
    // Reports the option first and then flips the local flag, so the checkbox updates without
    // waiting for the caller to pass a new selected value.
    val toggle = {
        onSelect(option)
        checked.value = !checked.value
    }
    // The whole row and the checkbox share the same toggle, so a tap anywhere on the row counts as
    // a single toggle.
    Row(Modifier.fillMaxWidth().clickable(onClick = toggle).padding(horizontal = 16.dp, vertical = 8.dp).testTag("filter_option_item"), verticalAlignment = Alignment.CenterVertically) {
        FuseCheckBox(Modifier.weight(1f), checked = checked.value, text = option.name, onCheckedChange = toggle)
        // The count is shown exactly as stored, with no formatting.
        FuseText(text = option.count.toString(), color = color212121, fontSize = 16.sp)
    }
}

/** The letter above the brands that start with it. */
@Composable
fun FilterOptionHeaderItem(letter: Char) {
    FuseText(
        modifier = Modifier.fillMaxWidth().background(colorF6F6F6).padding(horizontal = 16.dp, vertical = 4.dp),
        text = letter.toString(),
        color = color212121,
        fontSize = 16.sp,
    )
}
