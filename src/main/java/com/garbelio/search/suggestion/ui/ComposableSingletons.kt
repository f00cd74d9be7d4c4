/*
 * Holds composable lambdas for the search suggestion UI, kept in object vals so each is created
 * once and can be reused. They are a close icon, an 8dp top spacer and a section title for a lazy
 * list.
 */
package com.garbelio.search.suggestion.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.color212121
import com.garbelio.search.R

/**
 * The icon passes a null contentDescription, so accessibility services treat it as decorative.
 */
object SearchSuggestionsListItemSingletons {
    // Close icon of a suggestion list item.
    val closeIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = color212121
        )
    }
}

object SearchSuggestionsListSingletons {
    /**
     * Runs in LazyItemScope so it can be passed directly as a lazy-list item.
     */
    val topSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(8.dp))
    }

    /**
     * zIndex(3f) draws the title above sibling items with a lower z-index that overlap it.
     */
    val suggestedSearchTitle: @Composable LazyItemScope.() -> Unit = {
        FuseText(
            text = stringResource(R.string.suggested_search_title),
            modifier = Modifier
                .padding(start = 16.dp, bottom = 4.dp)
                .zIndex(3f)
                .semantics {
                    // Makes accessibility services order the title's semantics as one group.
                    isTraversalGroup = true
                    // Marks the title as a heading, so screen-reader users can jump to it.
                    heading()
                }
                .testTag("auto_suggest_suggested_search_title"),
            color = color212121,
            fontSize = 14.sp,
            maxLines = 1
        )
    }
}
