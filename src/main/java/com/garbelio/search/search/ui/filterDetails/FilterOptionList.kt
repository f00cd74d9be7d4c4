/*
 * Shows the current details state's filter options as a full-width lazy list whose rows display
 * and toggle selection. FilterOptionList reads the options and name from the view model's
 * detailsState, then passes them with the list scope to buildFilterOptions, which adds one row per
 * option.
 */
package com.garbelio.search.search.ui.filterDetails

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier

import com.garbelio.data.product.FilterOption
import com.garbelio.search.search.viewmodel.ISearchFilterDetailsInterface

@Composable
fun  FilterOptionList(viewModel: ISearchFilterDetailsInterface, contentPadding: PaddingValues=PaddingValues())
{
    // Collecting here recomposes on each new details state, which also refreshes the name read
    // below without its own subscription.
    val list = viewModel.detailsState.collectAsState().value.filterOptions
    val title = viewModel.detailsState.value.name
 LazyColumn(modifier= Modifier
     .fillMaxWidth(),
     contentPadding = contentPadding,
 )
 {
     buildFilterOptions(options = list, title = title,viewModel=viewModel, scope = this)
 }
}

private fun buildFilterOptions(
    options: List<FilterOption>,
    title:String,
    scope: LazyListScope,
    viewModel: ISearchFilterDetailsInterface
) {
    scope.items(options){ item ->
        val state = viewModel.isSelected(item)
        // Each row asks the view model for its selection when composed, and sends clicks back
        // through toggleFilter.
        FilterOptionListItem(option = item,parentName = title,selected = state){option -> viewModel.toggleFilter(option) }
    }
}
