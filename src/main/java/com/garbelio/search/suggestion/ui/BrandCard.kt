/*
 * Draws a brand search suggestion as a white rounded pill with its label in black. Tapping the
 * pill hides the soft keyboard and then passes the suggestion to the callback's onBrandClick.
 * Accessibility sees the pill as one node, described by a string resource formatted with the
 * label.
 */
package com.garbelio.search.suggestion.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garbelio.domain.model.search.SearchSuggestion
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.black000000
import com.garbelio.fuse.theme.white
import com.garbelio.search.R
import com.garbelio.search.suggestion.viewmodel.ISearchSuggestionsInterface

@Composable
fun BrandCard(callback: ISearchSuggestionsInterface, suggestion: SearchSuggestion) {
  // Remembered so the same interaction source survives recomposition; clickable gets it with a
  // null indication, so a press shows no visual feedback.
  val interactionSource = remember { MutableInteractionSource() }
  val localSoftwareKeyboardController = LocalSoftwareKeyboardController.current
  val label = stringResource(R.string.brand_suggestion_content_description, suggestion.label)
  Box(
      modifier =
          Modifier.clearAndSetSemantics {
                testTag = "brand_suggestion_item"
                traversalIndex = 0f
                contentDescription = label
              }
              .clickable(
                  interactionSource,
                  enabled = true,
                  indication = null,
                  role = null,
              ) {
                // The controller can be null, in which case the hide is skipped and the callback
                // still runs.
                localSoftwareKeyboardController?.hide()
                callback.onBrandClick(suggestion)
              }
              .height(32.dp)
              .background(white, RoundedCornerShape(20.dp))
              .padding(horizontal = 16.dp, vertical = 8.dp),
      contentAlignment = Alignment.Center,
  ) {
    FuseText(text = suggestion.label, color = black000000, fontSize = 12.sp)
  }
}
