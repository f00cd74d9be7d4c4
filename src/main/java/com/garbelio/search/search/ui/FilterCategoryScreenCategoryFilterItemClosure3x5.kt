package com.garbelio.search.search.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garbelio.data.product.Filter
import com.garbelio.search.search.viewmodel.ISearchFilterInterface

/**
 * Shows the options list of the given [com.garbelio.data.product.Filter]
 *
 * @param filter selected
 * @param isfi
 */
internal class FilterCategoryScreenCategoryFilterItemClosure3x5(
    private val filter: Filter,
    private val isfi: ISearchFilterInterface,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // The 20,000dp cap gives the LazyColumn a finite maximum height, since a lazy list cannot
        // be measured against an unbounded height, such as inside a vertically scrolling parent.
        val modifier = Modifier.heightIn(0.dp, 20_000.dp)
        // Remembered list builder, recreated when the filter or interface changes
        val content = remember(filter, isfi) { OptionListBuilder(filter, isfi) }
        LazyColumn(modifier = modifier, content = content)
    }
}
