package com.garbelio.search.old.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout
import com.garbelio.domain.model.search.SearchSuggestion
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.color212121
import com.garbelio.search.R

/**
 * User interface item for a search suggestion or a recent search, rendered in the list of suggestions.
 * A recent search is displayed without highlight and has an action to remove it.
 *
 * @param modifier Modifier to be applied to the layout of the composable container.
 * @param suggestion The suggestion to display.
 * @param callback Interface for reporting selection and removal events.
 * @param highlight When false, the current query is highlighted in the label; when true, the label is shown
 * plainly and a clear button is displayed.
 *
 */
@Composable
fun SearchListItem(
    modifier: Modifier = Modifier,
    suggestion: SearchSuggestion,
    callback: SearchSuggestionInteractionInterface,
    highlight: Boolean = true,
) {
    // May be null when no software keyboard controller is available; handleSuggestionClick calls
    // hide() through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    // apply search query (text) to be highlighted
    val labelText = if (!highlight) {
        val query = callback.getQuery()
        // Locate the start index of the search query
        val startHighlight = suggestion.label.indexOf(query, 0, ignoreCase = true)
        // indexOf returns -1 when the query is absent, and only the first match is bolded.
        // Matching ignores case, but the label keeps its own casing. For example, label "Red
        // Shoes" with query "shoe" gives start 4 and end 8. An empty query matches at 0 and yields
        // a zero-length span.
        if (startHighlight > -1) {
            val weight = SpanStyle(
                fontWeight = FontWeight.Bold,
            )
            AnnotatedString(
                text = suggestion.label,
                spanStyles = listOf(
                    AnnotatedString.Range(
                        item = weight,
                        start = startHighlight,
                        end = startHighlight + query.length
                    )
                )
            )
        } else {
            AnnotatedString(
                text = suggestion.label
            )
        }
    } else {
        AnnotatedString(
            text = suggestion.label
        )
    }

    // Remembered so the click keeps one interaction source across recompositions. Indication is
    // null, so no ripple is drawn on press.
    val interaction = remember { MutableInteractionSource() }

    ConstraintLayout(
        modifier
            .testTag("search_item")
            .clickable(
                interactionSource = interaction,
                indication = null,
                role = Role.Button,
                onClick = {
                    handleSuggestionClick(keyboardController, callback, suggestion, highlight)
                }
            )
            .fillMaxWidth()
    ) {

        val (cText, cClear) = createRefs()

        val cDesc = stringResource(R.string.search_item_content_description, suggestion.label)
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("search_item_text")
                .semantics { contentDescription = cDesc }
                .constrainAs(cText) { constrainSuggestionLayout() },
            text = labelText,
            color = color212121,
            fontSize = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        val clearDescription = stringResource(R.string.search_item_clear_content_description, suggestion.label)
        // Only the plain, non-highlighted item (a recent search) gets the clear button;
        // highlighted suggestions have nothing to remove.
        if (highlight) {
            IconButton(
                modifier = Modifier
                    .width(24.dp)
                    .constrainAs(cClear) {
                        constrainClearButton()
                    }
                    .semantics { contentDescription = clearDescription }
                    .testTag("search_item_clear"),
                onClick = {
                    // remove recent suggestion from history
                    callback.removeRecentSearch(suggestion)
                },
                content = `ComposableSingletons$SearchListItemKt`.closeIcon
            )
        }
    }
}

/**
 * The keyboard is hidden before the selection is reported. The highlight flag is passed on so the
 * callback can tell a recent search from a suggestion.
 */
private fun handleSuggestionClick(
    keyboardController: SoftwareKeyboardController?,
    ssii: SearchSuggestionInteractionInterface,
    suggestion: SearchSuggestion,
    highlight: Boolean,
) {
    // helper function to handle clicks on suggestion
    keyboardController?.hide()
    ssii.selectSuggestion(suggestion, highlight)

}

fun createSampleSuggestion(): SearchSuggestion {
    return SearchSuggestion("This is a suggestion", "")
}

/**
 * Linking both top and bottom to the parent centers the text vertically. The start edge is inset
 * 16dp.
 */
private fun ConstrainScope.constrainSuggestionLayout() {
    top.linkTo(parent.top)
    start.linkTo(parent.start, margin = 16.dp)
    bottom.linkTo(parent.bottom)
}

/**
 * Vertically centered like the text, and pinned 16dp from the end edge.
 */
private fun ConstrainScope.constrainClearButton() {
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
    end.linkTo(parent.end, margin = 16.dp)
}
