/*
 * Shows a titled "continue browsing" section built from the items flow that the callback exposes.
 * A bold title sits above a two-column grid of cards, and every card gets the same callback along
 * with its own item. The padding parameters let callers set the space above the title and below
 * the grid. The title and grid appear only when the collected list holds at least one item.
 */
package com.garbelio.departments.ui.continuebrowsing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garbelio.departments.R
import com.garbelio.domain.model.departments.ContinueBrowsingItem
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.black000000

@Composable
fun ContinueBrowsingGrid(
    callback: IContinueBrowsingCardInteractionInterface,
    topPadding: Int = 20,
    bottomPadding: Int = 20
) {
    // Starts from an empty list, so the first composition draws nothing until the flow emits, then
    // recomposes on each new list.
    val items = callback.items.collectAsState(initial = listOf()).value.toList()

    // An empty list hides the title as well, so no header shows without cards.
    if (items.isNotEmpty()) {
        FuseText(
            modifier = Modifier.padding(start = 16.dp, top =
                topPadding.dp, end =
                0.dp, bottom =
                12.dp),
            text = stringResource(id = R.string.continue_browsing_title),
            color = black000000,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold
        )

        // The height is fixed at 500 dp. With 8 dp gaps, any rows that don't fit scroll inside the
        // grid itself.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxWidth()
                .height(500.dp)
                .testTag("continue_browsing"),
            contentPadding = PaddingValues(
                start = 16.dp,
                top = 4.dp,
                end = 16.dp,
                bottom = bottomPadding.dp
            ),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            addItems(items, callback)
        }
    }
}

private fun LazyGridScope.addItems(items: List<ContinueBrowsingItem>, callback: IContinueBrowsingCardInteractionInterface)
{
    // No keys are given, so items are identified by position. Cards fill row by row: indices 0 and
    // 1 form the first row, and 2 and 3 the second.
    items(items.size) { i ->
        ContinueBrowsingCard(callback = callback,data = items[i])
    }
}
