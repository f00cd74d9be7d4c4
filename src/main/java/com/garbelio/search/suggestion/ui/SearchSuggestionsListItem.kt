/*
 * Renders one row of a search suggestion list: the suggestion's label on a single line with a
 * trailing icon button. For query suggestions, the first case-insensitive match of the callback's
 * hint inside the label is shown in bold. The icon is laid out and exposed to accessibility only
 * for recent searches. Tapping the row hides the soft keyboard and calls onSuggestionClick,
 * passing whether the item is a recent search. Tapping the icon calls onSearchTermClick instead.
 */
package com.garbelio.search.suggestion.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.garbelio.domain.model.search.SearchSuggestion
import com.garbelio.domain.model.search.SuggestionType
import com.garbelio.fuse.components.FuseText
import com.garbelio.search.R
import com.garbelio.search.suggestion.viewmodel.ISearchSuggestionsInterface

@Composable
fun SearchSuggestionsListItem(
    modifier: Modifier = Modifier,
    suggestion: SearchSuggestion,
    callback: ISearchSuggestionsInterface,
    suggestionType: SuggestionType
) {
    // Nullable when no software keyboard controller is provided; it is read here in composition
    // because the click lambda below cannot read composition locals.
    val keyboardController = LocalSoftwareKeyboardController.current

    val itemName = suggestion.label

    // Bold the part of the label that matches the typed query
    val itemNameAnnotated = if (suggestionType == SuggestionType.SUGGESTION_FOR_QUERY) {
        val hint = callback.getHint()
        // Only the first occurrence is styled, e.g. label "Red Shoes" with hint "shoe" gives
        // foundIndex 4 and bolds indices 4 to 8 ("Shoe"). A hint missing from the label leaves the
        // text plain.
        val foundIndex = itemName.indexOf(hint, ignoreCase = true)

        if (foundIndex > -1) {
            buildAnnotatedString {
                append(itemName)

                addStyle(
                    style = SpanStyle(
                        fontWeight = FontWeight.Bold
                    ),
                    start = foundIndex,
                    end = hint.length + foundIndex
                )
            }
        } else {
            AnnotatedString(itemName)
        }
    } else {
        AnnotatedString(itemName)
    }

    // Remembered so the same source survives recomposition; with indication set to null, row taps
    // show no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    ConstraintLayout(
        modifier = modifier
            .testTag("search_item")
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                role = Role.Button
            ) {
                onSuggestionClick(keyboardController, callback, suggestion, suggestionType)
            }
            .height(48.dp)
            .fillMaxWidth(),
    ) {
        // The text's end is linked to the icon's start and the icon's start to the text's end, so
        // the two share the row's width.
        val (text, clear) = createRefs()

        // The semantics block overrides the spoken label with this formatted resource, so screen
        // readers do not read the raw annotated text.
        val suggestionText = stringResource(id = R.string.search_suggestion_item_content_description, itemName)
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("search_item_text")
                .semantics {
                    contentDescription = suggestionText
                    traversalIndex = 0.1f
                }
                .constrainAs(text) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start, 24.dp)
                    end.linkTo(clear.start, 4.dp)
                    // fillToConstraints stretches the text between the 24dp start inset and the
                    // icon, and long labels are cut with an ellipsis on one line.
                    width = Dimension.fillToConstraints
                },
            text = itemNameAnnotated,
            color = Color.Black,
            fontSize = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        val clearContentDesc = stringResource(id = R.string.search_suggestion_clear_content_description, itemName)
        // Any suggestion type other than RECENT_SEARCH collapses the icon.
        val accessible =
            if (suggestionType == SuggestionType.RECENT_SEARCH) Visibility.Visible else Visibility.Gone

        val clearInteractionSource = remember { MutableInteractionSource() }
        IconButton(
            onClick = { callback.onSearchTermClick(suggestion) },
            modifier = Modifier
                .size(24.dp)
                .constrainAs(clear) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end, 16.dp)
                    start.linkTo(text.end)
                    // Gone removes the icon from layout only; the semantics block below is what
                    // hides it from accessibility services.
                    visibility = accessible
                }
                .semantics {
                    contentDescription = clearContentDesc
                    traversalIndex = 0.1f

                    // Without invisibleToUser, a collapsed icon could still be announced with its
                    // content description.
                    if (accessible == Visibility.Gone) {
                        invisibleToUser()
                    }
                }
                .testTag("search_item_clear"),
            interactionSource = clearInteractionSource,
            content = SearchSuggestionsListItemSingletons.closeIcon,
        )
    }
}

/**
 * Called from the row's click handler; it hides the keyboard before forwarding, and a null
 * controller simply skips hiding.
 */
private fun onSuggestionClick(
    keyboardController: SoftwareKeyboardController?,
    callback: ISearchSuggestionsInterface,
    suggestion: SearchSuggestion,
    suggestionType: SuggestionType
) {
    keyboardController?.hide()

    // True only for RECENT_SEARCH, so query suggestions are forwarded with isRecent false.
    val shouldSearch = suggestionType == SuggestionType.RECENT_SEARCH
    callback.onSuggestionClick(suggestion = suggestion, isRecent = shouldSearch)
}

/**
 * Returns a new SearchSuggestion with fixed constructor arguments on each call.
 */
fun sampleSearchSuggestion() = SearchSuggestion(
    "This is a suggestion",
    ""
)
