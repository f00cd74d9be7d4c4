/*
 * Collects the view model's two state flows and maps the view state to a loading state for the
 * category list, which shows the Success map once it arrives. On first composition it asks the
 * view model to refresh and then to select the department named by the categories flow.
 */
package com.garbelio.departments.ui.categories

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier

import com.garbelio.departments.ui.departments.previewDepartmentMap
import com.garbelio.departments.viewmodel.CategoryViewState
import com.garbelio.fuse.model.LoadingState
import com.garbelio.fuse.theme.white

@Composable
fun CategoryScreen(categoryViewModel: CategoryInteractionInterface) {
    val viewState by categoryViewModel.loadingStateFlow.collectAsState()
    val departmentName by categoryViewModel.categoriesFlow.collectAsState()
    // Any view state other than Success leaves the list showing this map.
    var categoriesMap = previewDepartmentMap()

    val state = when (viewState) {
        is CategoryViewState.Loading -> LoadingState.LOADING
        is CategoryViewState.Success -> {
            categoriesMap = (viewState as CategoryViewState.Success).categoryMap
            LoadingState.LOADED
        }

        else -> LoadingState.FAILED
    }

    // The constant key runs the effect once per entry into composition, using the department name
    // as collected at that moment.
    LaunchedEffect(true) {
        categoryViewModel.refresh()
        categoryViewModel.onDepartmentSelected(departmentName)
    }

    Scaffold(containerColor = white) { innerPadding ->
        Column(modifier = Modifier.padding(innerPadding)) {
            CategoryList(categoriesMap, categoryViewModel, state)
        }
    }
}
