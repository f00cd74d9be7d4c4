/*
 * Draws a full-width white header row for a search list, with a bold one-line title on the left, a
 * "clear all" label on the right and a 1dp divider along the bottom, placed by a ConstraintLayout.
 * Tapping the label calls clearRecentSearches on the supplied callback. The isVisible flag affects
 * only the label.
 */
package com.garbelio.search.old.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.black000000
import com.garbelio.fuse.theme.colorEDEDED
import com.garbelio.search.R

@Composable
fun SearchListHeader(
    modifier: Modifier = Modifier,
    text: String,
    callback: SearchSuggestionInteractionInterface,
    isVisible: Boolean = true
) {
    // Remembered so the same source survives recompositions; it is passed to clickable with a null
    // indication, so taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // The title text is inserted into a formatted resource string, which screen readers announce
    // instead of the raw title.
    val title = stringResource(R.string.search_header_content_description, text)
    ConstraintLayout(modifier
        .testTag("search_header")
        .fillMaxWidth()
        .background(Color.White)) {
        // Each of the three references is attached to exactly one child through constrainAs.
        val (header, clearAll, divider) = createRefs()
        FuseText(
            modifier = Modifier
                .constrainAs(header) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(clearAll.start, 8.dp)
                    // The 8dp bottom margin sets the row height to the title height plus 8dp,
                    // leaving room for the divider.
                    bottom.linkTo(parent.bottom, 8.dp)
                    // wrapContent sizes the title to its text rather than stretching it between
                    // its start and end links.
                    width = Dimension.wrapContent
                }
                .testTag("search_header_text")
                .semantics {
                    contentDescription = title
                    // A polite live region makes accessibility services announce title changes
                    // without interrupting current speech.
                    liveRegion = LiveRegionMode.Polite
                },
            text = text,
            color = Color.Black,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            softWrap = false,
        )

        val clearAllText = stringResource(R.string.clear_all_content_description)
        FuseText(
            modifier = Modifier
                .constrainAs(clearAll) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top, 2.dp)
                    // Gone removes the label from layout, so it takes no space and cannot be
                    // tapped.
                    visibility = if (isVisible) Visibility.Visible else Visibility.Gone
                }
                .testTag("search_header_clear_all")
                .semantics { contentDescription = clearAllText }
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                ) {
                    callback.clearRecentSearches()
                },
            text = stringResource(id = R.string.clear_all),
            color = black000000,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            softWrap = false,
        )
        Divider(modifier = Modifier
            .constrainAs(divider) {
                // Linked only on start, end and bottom, the divider spans the full width in the
                // gap below the title.
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
            }, color = colorEDEDED, thickness = 1.dp)
    }
}
