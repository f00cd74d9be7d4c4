/*
 * Shows a titled, horizontally scrolling row of brand cards drawn from the state flow the callback
 * exposes, and shows nothing while that list is empty. The row shares a ConstraintLayout with a
 * start fade and an end fade, and all three use one LazyListState so the fades can follow the
 * scroll position. The container's measured height is kept in remembered state and fed back as the
 * fades' height, so the fades match the row once a layout pass has run. Each card receives the
 * same callback object.
 */
package com.garbelio.search.suggestion.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.garbelio.fuse.components.FuseEndFade
import com.garbelio.fuse.components.FuseStartFade
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.color212121
import com.garbelio.search.R
import com.garbelio.search.suggestion.viewmodel.ISearchSuggestionsInterface

@Composable
internal fun BrandRow(callback: ISearchSuggestionsInterface) {
    // Collecting as state recomposes this function whenever the brand list changes, and the
    // delegate always reads the current value.
    val brandSuggestions by callback.getBrands().collectAsState()

    // With an empty list neither the title nor the row is emitted, so the section takes no space
    // at all.
    if (brandSuggestions.isNotEmpty()) {
        // Marking the column as a traversal group with index 0.1 makes accessibility services
        // visit its contents as one unit, ordered against siblings by that index; the inner
        // container and the LazyRow repeat the same settings.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .semantics(
                    mergeDescendants = false,
                    properties = {
                        traversalIndex = 0.1f
                        isTraversalGroup = true
                    }
                ),
            horizontalAlignment = Alignment.Start
        ) {
            FuseText(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .testTag("auto_suggest_brands_title"),
                text = stringResource(R.string.brands_title),
                color = color212121,
                fontSize = 14.sp,
                maxLines = 1
            )

            // This one state is handed to the LazyRow and to both fades, which lets the fades
            // react to how far the row has scrolled.
            val listState = rememberLazyListState()
            // Measured height of the row, used to size the edge fades
            val rowHeight = remember { mutableStateOf(0.dp) }
            // Density turns the measured pixel height into dp, for example 120 px at density 2.0
            // becomes 60.dp.
            val context = LocalDensity.current
            // On first composition rowHeight is 0.dp, so the fades have zero height until
            // onGloballyPositioned reports a size and the new value triggers a recomposition.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp)
                    .onGloballyPositioned { coordinates ->
                        rowHeight.value = with(context) { coordinates.size.height.toDp() }
                    }
                    .semantics(
                        mergeDescendants = false,
                        properties = {
                            traversalIndex = 0.1f
                            isTraversalGroup = true
                        }
                    )
            ) {
                // Each reference ties one child below to its constraint block.
                val (startFade, endFade, brandRow) = createRefs()

                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics(
                            mergeDescendants = false,
                            properties = {
                                traversalIndex = 0.1f
                                isTraversalGroup = true
                            }
                        )
                        .testTag("brand_suggestion_row")
                        .constrainAs(brandRow) {
                            // Linked to all four parent edges, the row fills the container, and
                            // the fades declared after it are drawn over its edges.
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom)
                        },
                    state = listState,
                    contentPadding = PaddingValues(
                        horizontal = 24.dp,
                        vertical = 12.dp
                    ),
                    reverseLayout = false,
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // A null key identifies items by position, and the constant null content type
                    // puts every card in one reuse pool.
                    items(
                        items = brandSuggestions,
                        key = null,
                        contentType = { null }
                    ) {
                        // Each card is given the shared callback together with its own brand item.
                        BrandCard(callback, it)
                    }
                }

                // The fade is 40.dp wide, pinned to the parent's top-start corner, and as tall as
                // the measured container.
                FuseStartFade(
                    lazyListState = listState,
                    modifier = Modifier
                        .width(40.dp)
                        .height(rowHeight.value)
                        .constrainAs(startFade) {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                        }
                )

                // The end fade mirrors the start fade, pinned to the top-end corner with the same
                // width and measured height.
                FuseEndFade(
                    lazyListState = listState,
                    modifier = Modifier
                        .width(40.dp)
                        .height(rowHeight.value)
                        .constrainAs(endFade) {
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                        }
                )
            }
        }
    }
}
