/*
 * Draws one selectable row in a rating filter list: a checkbox, a star rating and the option's
 * count, laid out in a ConstraintLayout. The selection shown is held locally, seeded from
 * isSelected, and flipped on a tap so the checkbox updates at once. The caller is told of each tap
 * through onSelectFilterOption. Screen readers get one description for the whole row and hear an
 * announcement after each toggle.
 */
package com.garbelio.search.search.ui.filterDetails

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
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
import com.garbelio.fuse.components.FuseRatingView
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.white
import com.garbelio.fuse.theme.color212121
import com.garbelio.fuse.utils.getFullFilterOptionAccessibilityText
import com.garbelio.fuse.utils.getShortFilterOptionAccessibilityText

/**
 * The display item in the filter list view when the filter is rating
 */
@Composable
fun FilterRatingListItem(
    filterOption: FilterOption,
    filterTitle: String,
    isSelected: Boolean,
    onSelectFilterOption: (FilterOption) -> Unit
) {
    // Keyed on isSelected, so a new value from the caller discards any local toggle and starts
    // again from the caller's state.
    val selected = remember(isSelected) { mutableStateOf(isSelected) }
    val view = LocalView.current

    // Both texts are rebuilt on each recomposition from selected.value, so they follow the local
    // toggle.
    val displayText = getFullFilterOptionAccessibilityText(filterOption, filterTitle, selected.value)
    val commandText = getShortFilterOptionAccessibilityText(filterOption, filterTitle, selected.value)

    // Shared by the row click and the checkbox, so both paths tell the caller, flip the local
    // state and announce in the same order.
    fun toggleAndAnnounce() {
        onSelectFilterOption(filterOption)
        selected.value = !selected.value // Updates the display
        view.announceForAccessibility(commandText) // Announce for accessibility
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .background(white)
            .clickable { toggleAndAnnounce() }
            .clearAndSetSemantics {
                contentDescription = displayText
            }
    ) {
        // One reference per child, used below to place the checkbox, the stars and the count.
        val (checkbox, rating, count) = createRefs()

        FuseCheckBox(
            modifier = Modifier
                .padding(vertical = 4.dp)
                .constrainAs(checkbox) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                    // Wraps content, so the checkbox keeps its own size and the stars take the
                    // room after it.
                    width = Dimension.wrapContent
                }
                .clearAndSetSemantics {
                    contentDescription = displayText
                },
            checked = selected.value,
            onCheckedChange = ::toggleAndAnnounce,
        )

        // The option name must parse as a number, for example "4" gives a rating of 4.0; any other
        // name makes toFloat throw.
        FuseRatingView(
            modifier = Modifier
                .padding(vertical = 4.dp)
                .constrainAs(rating) {
                    top.linkTo(parent.top)
                    // Places the stars 10dp after the checkbox's end instead of against the
                    // parent.
                    start.linkTo(checkbox.end, 10.dp)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                },
            rating = filterOption.name.toFloat(),
            onClickRating = { onSelectFilterOption(filterOption) }
        )

        // Pinned to the parent's end and kept to one line, so a long count is cut with an
        // ellipsis.
        FuseText(
            modifier = Modifier.constrainAs(count) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
                width = Dimension.wrapContent
            },
            text = filterOption.count.toString(),
            color = color212121,
            fontSize = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
