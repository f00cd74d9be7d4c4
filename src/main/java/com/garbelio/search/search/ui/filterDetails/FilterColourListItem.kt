/*
 * Renders one selectable colour row of a filter list, with a checkbox, a colour swatch, the option
 * name and its count, and keeps a local checked flag in step with the caller's selection callback.
 * The row and the checkbox both route taps through selectAndAnnounce. That helper calls the caller
 * back, flips the local flag and speaks a short accessibility message. The full accessibility text
 * labels the row for screen readers.
 */
package com.garbelio.search.search.ui.filterDetails

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.garbelio.data.product.FilterOption
import com.garbelio.fuse.components.FuseCheckBox
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.components.FuseColourSwatch
import com.garbelio.fuse.theme.black000000
import com.garbelio.fuse.theme.white
import com.garbelio.fuse.theme.color545454
import com.garbelio.fuse.utils.getFullFilterOptionAccessibilityText
import com.garbelio.fuse.utils.getShortFilterOptionAccessibilityText

@Composable
fun FilterColourListItem(
    filterOption: FilterOption,
    filterTitle: String,
    initiallyChecked: Boolean,
    onSelectFilterOption: (FilterOption) -> Unit
) {
    val view = LocalView.current
    // Keyed on both arguments, so the flag resets to initiallyChecked whenever either changes;
    // otherwise local toggles survive recomposition.
    val checked = remember(filterOption, initiallyChecked) { mutableStateOf(initiallyChecked) }
    // Both texts are rebuilt on every composition from checked.value, so a toggle recomposes the
    // row and refreshes them.
    val fullFilterOptionAccessibilityText =
        getFullFilterOptionAccessibilityText(filterOption, filterTitle, checked.value)
    val shortFilterOptionAccessibilityText =
        getShortFilterOptionAccessibilityText(filterOption, filterTitle, checked.value)

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 14.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
            .background(white)
            .clickable {
                // The tap lambda captures the short text from the current composition, which was
                // built before this toggle flips checked.
                selectAndAnnounce(
                    onSelectFilterOption,
                    filterOption,
                    checked,
                    view,
                    shortFilterOptionAccessibilityText
                )
            }
            .clearAndSetSemantics {
                contentDescription = fullFilterOptionAccessibilityText
            }
    ) {
        // The name is constrained against count, so all four references are created up front.
        val (checkbox, colour, name, count) = createRefs()

        FuseCheckBox(
            modifier = Modifier
                .constrainAs(checkbox) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.wrapContent
                }
                .clearAndSetSemantics {
                    contentDescription = fullFilterOptionAccessibilityText
                },
            checked = checked.value,
            onCheckedChange = {
                selectAndAnnounce(
                    onSelectFilterOption,
                    filterOption,
                    checked,
                    view,
                    shortFilterOptionAccessibilityText,
                )
            },
        )

        FuseColourSwatch(
            modifier = Modifier.constrainAs(colour) {
                top.linkTo(parent.top)
                // The swatch sits 12dp after the checkbox's end and is centred vertically like the
                // other children.
                start.linkTo(checkbox.end, 12.dp)
                bottom.linkTo(parent.bottom)
                width = Dimension.wrapContent
            },
            colour = filterOption.id
        )

        FuseText(
            modifier = Modifier
                .padding(start = 16.dp)
                .constrainAs(name) {
                    top.linkTo(parent.top)
                    start.linkTo(colour.end)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(count.start, margin = 8.dp)
                    // Stretches the name across the gap between the swatch and the count, minus
                    // the 8dp margin, so long names are ellipsized instead of pushing the count
                    // off the row.
                    width = Dimension.fillToConstraints
                },
            text = filterOption.name,
            color = black000000,
            fontSize = 16.sp,
            overflow = TextOverflow.Ellipsis,
        )

        // The count hugs the parent's end and keeps its natural width on a single line.
        FuseText(
            modifier = Modifier.constrainAs(count) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
                width = Dimension.wrapContent
            },
            text = "${filterOption.count}",
            color = color545454,
            fontSize = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * Runs in a fixed order: the caller is told first, then the local flag flips, then the message is
 * spoken. For example, an unchecked row calls onSelectFilterOption(filterOption), sets checked to
 * true and announces the given text. The callback receives only the option, never the new state.
 */
internal fun selectAndAnnounce(
    onSelectFilterOption: (FilterOption) -> Unit,
    filterOption: FilterOption,
    checked: MutableState<Boolean>,
    view: View,
    shortFilterOptionAccessibilityText: String,
) {
    onSelectFilterOption.invoke(filterOption)
    // Writing the MutableState schedules recomposition, so the checkbox redraws and the
    // accessibility texts are rebuilt.
    checked.value = !checked.value
    // Speaks the text passed in, which was computed from the checked value before this toggle.
    view.announceForAccessibility(shortFilterOptionAccessibilityText)
}
