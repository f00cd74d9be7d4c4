/*
 * Renders a scrolling list grouped by section: each map entry yields a header that stays pinned
 * while its categories scroll, followed by one row per category. Every header and row gets the
 * same loading state, and the rows also share the click callback.
 */
package com.garbelio.departments.ui.categories

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.garbelio.domain.model.departments.Category
import com.garbelio.fuse.model.LoadingState

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CategoryList(categoryMap: Map<String, List<Category>>,
                 callback: CategoryInteractionInterface,
                 state: LoadingState = LoadingState.LOADING
) {
    LazyColumn(modifier = Modifier
        .testTag("category_root")
    ) {
        // Sections follow the map's iteration order, and a section with an empty category list
        // still shows its header.
        categoryMap.forEach { (section, categories) ->
            stickyHeader {
                CategoryHeaderItem(
                    name = section,
                    state = state
                )
            }

            // Index 0 restarts in each section, so only the first row under each header gets 8 dp
            // of top padding.
            itemsIndexed(categories) { index, category ->

                CategoryListItem(
                    modifier = if (index == 0) Modifier.padding(top = 8.dp) else Modifier,
                    category = category,
                    callback = callback,
                    state = state
                )
            }
        }
    }
}
