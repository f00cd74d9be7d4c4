/*
 * Groups the view model's brand filter options by the uppercased first letter of each name and
 * shows them in a lazy column. Each letter gets a sticky header followed by its option rows. Each
 * row asks the view model whether it is selected and toggles that option through the view model
 * when clicked.
 */
package com.garbelio.search.search.ui.filterDetails

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState

import com.garbelio.data.product.FilterOption
import com.garbelio.search.search.viewmodel.ISearchFilterDetailsInterface

/**
 * Lists the brand filter options grouped under sticky letter headers.
 */
@Composable
fun FilterBrandList(
    viewModel: ISearchFilterDetailsInterface,
    padding: PaddingValues = PaddingValues(),
) {
    // Each option name must be non-empty, since first() is taken. groupBy keeps letters in
    // first-seen order, so "adidas", "Nike", "apple" give A=[adidas, apple], N=[Nike].
    val state = viewModel.detailsState.collectAsState().value.filterOptions.groupBy { it.name.first().uppercaseChar() }
    val filterName = viewModel.detailsState.value.name
    LazyColumn(
        contentPadding = padding
    ) {
        addBrandItems(state, filterName, viewModel, this)
    }
}

private fun addBrandItems(
    state: Map<Char, List<FilterOption>>,
    filterName: String,
    viewModel: ISearchFilterDetailsInterface,
    lazyColumn: LazyListScope,
) {
    // Headers appear in map order, not sorted, and each header comes directly before its own
    // letter's rows.
    state.forEach { (letter, options) ->
        lazyColumn.stickyHeader {
            FilterOptionHeaderItem(letter)
        }
        lazyColumn.items(options) { option ->
            val isSelected = viewModel.isSelected(option)
            FilterOptionListItem(option, filterName, isSelected) { option ->
                viewModel.toggleFilter(option)
            }
        }
    }
}
