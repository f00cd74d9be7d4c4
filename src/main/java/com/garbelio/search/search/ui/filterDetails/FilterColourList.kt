/*
 * Shows one filter's options as a scrolling list of colour items, checked according to the view
 * model and reporting toggles back to it. FilterColourList reads the details state and passes the
 * options, the filter name and its LazyColumn scope to buildFilterOptionItems, which adds the
 * rows.
 */
package com.garbelio.search.search.ui.filterDetails

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier

import com.garbelio.data.product.FilterOption
import com.garbelio.search.search.viewmodel.ISearchFilterDetailsInterface

@Composable
fun FilterColourList(
    viewModel: ISearchFilterDetailsInterface,
    contentPadding: PaddingValues = PaddingValues()
) {
    val filterOptions = viewModel.detailsState.collectAsState().value.filterOptions
    // The name comes from the same details state. It is re-read whenever the collectAsState above
    // recomposes this function.
    val filterName = viewModel.detailsState.value.name
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = contentPadding,
    ) {
        buildFilterOptionItems(
            filterOptions,
            viewModel,
            filterName,
            this
        )
    }
}

private fun buildFilterOptionItems(
    filterOptions: List<FilterOption>,
    viewModel: ISearchFilterDetailsInterface,
    filterName: String,
    lazyColumn: LazyListScope
) {
    // Adds one row per option. Each row's checked state is taken from isSelected when the row
    // composes, and a tap hands the option to toggleFilter.
    lazyColumn.items(filterOptions) { option ->
        FilterColourListItem(
            filterOption = option,
            filterTitle = filterName,
            initiallyChecked = viewModel.isSelected(option)
        ) { optionToToggle ->
            viewModel.toggleFilter(optionToToggle)
        }
    }
}
