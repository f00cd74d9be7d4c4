/*
 * Builds the search filter screens, all driven by ISearchFilterInterface. FilterCategoryScreen
 * collects the filters, page model, loading state, title and changed flag. It lays out an error
 * banner, a filter list, a show-results button and a progress indicator in one ConstraintLayout.
 * The list starts with the selected options, if any, then has one row per filter.
 * CategoryFilterItem, StandardFilterItem and FilterOptionItem are row composables that call the
 * view model to add or remove a department or open a filter's details. Constraints and several
 * callbacks are passed in as separate closure objects.
 */
package com.garbelio.search.search.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import com.garbelio.data.product.Filter
import com.garbelio.data.product.FilterOption
import com.garbelio.domain.error.ErrorPromptViewModel
import com.garbelio.domain.error.ErrorState
import com.garbelio.domain.error.IConnectionSettingsUseCase
import com.garbelio.fuse.components.CircularIndeterminateProgressBar
import com.garbelio.fuse.components.FuseButton
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.color212121
import com.garbelio.fuse.theme.colorVeryDE007B
import com.garbelio.fuse.theme.white
import com.garbelio.search.R
import com.garbelio.search.search.ui.filterDetails.FilterOptionCard
import com.garbelio.search.search.ui.filterDetails.FilterTopBar
import com.garbelio.search.search.viewmodel.ISearchFilterInterface

/**
 * The filters of the search results: the chosen options (each removable, or all at once), the departments to narrow
 * the search to, the other filters (each opens its details) and the button that closes the filters.
 */
@Composable
fun FilterCategoryScreen(viewModel: ISearchFilterInterface, connectionSettingsUseCase: IConnectionSettingsUseCase) {
    // These are collected as State objects rather than delegated, and read through .value where
    // they are used.
    val filters = viewModel.filters.collectAsState()
    val pageModel = viewModel.pageModel.collectAsState()
    val loadingState = viewModel.loadingState.collectAsState()
    val title = viewModel.filtersTitle.collectAsState()
    val filtersChanged = viewModel.filtersChanged.collectAsState()
    // The error prompt gets its own Hilt view model. Its connection settings use case is
    // reassigned from the parameter on every recomposition.
    val errorViewModel: ErrorPromptViewModel = hiltViewModel()
    errorViewModel.connectionSettingsUseCase = connectionSettingsUseCase
    // The initial ErrorState.NONE keeps the error banner hidden until the coordinator emits.
    val errorState = errorViewModel.errorStateCoordinator.stateFlow.collectAsState(initial = ErrorState.NONE)
    // The title falls back to the filters_title string when the view model's title is empty. The
    // top bar action is built from the same closure class and view model as the show-results
    // button's onClick.
    Scaffold(
        topBar = {
            FilterTopBar(title = title.value.ifEmpty { stringResource(R.string.filters_title) }, onAction = FilterCategoryScreenFilterCategoryScreenClosure3x1x7x1(viewModel))
        },
        containerColor = white,
    ) { innerPadding ->
        ConstraintLayout(Modifier.padding(innerPadding).fillMaxSize()) {
            // The four references are the error banner, the list, the button and the loading
            // indicator.
            val (errorRef, listRef, buttonRef, loadingRef) = createRefs()
            // Holds the button's measured height in pixels, 0 until it is first positioned. The
            // list converts it to dp as bottom content padding, so its last rows can scroll up by
            // the button's height.
            val buttonHeight = remember { mutableIntStateOf(0) }
            // The banner is shown for any error state other than NONE. Its content closure
            // receives both the state and the error view model.
            AnimatedVisibility(
                visible = errorState.value != ErrorState.NONE,
                modifier = Modifier.constrainAs(errorRef, FilterCategoryScreenFilterCategoryScreenClosure3x1x1x1),
                content = { FilterCategoryScreenFilterCategoryScreenClosure3x1x2(errorState, errorViewModel)(this) },
            )
            // The list's constraint closure takes errorRef, so the list's placement depends on the
            // error banner's reference.
            LazyColumn(
                modifier = Modifier.constrainAs(listRef, FilterCategoryScreenFilterCategoryScreenClosure3x1x8x1(errorRef)).testTag("filter_list"),
                contentPadding = PaddingValues(bottom = with(LocalDensity.current) { buttonHeight.intValue.toDp() }),
            ) {
                // The selected-options row is added as the first item only when at least one
                // option is selected.
                val selected = pageModel.value.selectedFilterOptions
                if (selected.isNotEmpty()) {
                    item { SelectedFilterOptions(selected, viewModel) }
                }
                // There is one item per filter, indexed into filters.value. Each item is followed
                // by the divider from ComposableSingletonsFilterCategoryScreenKt, the last one
                // included.
                items(filters.value.size) {
                    FilterCategoryScreenFilterCategoryScreenInvokeInlinedItemsDefaultClosure3x1x4x1x1x4(filters.value, viewModel)(this, it)
                    ComposableSingletonsFilterCategoryScreenKt.divider(this)
                }
            }
            // onGloballyPositioned sits before padding, so the measured height includes the 16 dp
            // padding on both sides. The button is primary once filtersChanged is true and
            // secondary otherwise.
            FuseButton(
                modifier = Modifier
                    .constrainAs(buttonRef, FilterCategoryScreenFilterCategoryScreenClosure3x1x5x1)
                    .onGloballyPositioned(FilterCategoryScreenFilterCategoryScreenClosure3x1x6x1(buttonHeight))
                    .padding(16.dp)
                    .testTag("filter_show_results"),
                onClick = FilterCategoryScreenFilterCategoryScreenClosure3x1x7x1(viewModel),
                buttonText = stringResource(R.string.filter_show_results),
                buttonType = if (filtersChanged.value) FuseButton.PRIMARY else FuseButton.SECONDARY,
            )
            // The first argument is fixed at true; loadingState reaches the indicator only through
            // its constraint closure.
            CircularIndeterminateProgressBar(
                true,
                colorVeryDE007B,
                Modifier.constrainAs(loadingRef, FilterCategoryScreenFilterCategoryScreenClosure3x1x9x1(loadingState)),
            )
        }
    }
}

/**
 * FlowRow needs the ExperimentalLayoutApi opt-in. It wraps the cards onto new lines with 8 dp gaps
 * in both directions.
 */
@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
@Composable
private fun SelectedFilterOptions(selected: List<FilterOption>, viewModel: ISearchFilterInterface) {
    FlowRow(
        Modifier.fillMaxWidth().padding(16.dp).testTag("selected_filter_options"),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Each selected option gets a card whose click invokes a closure built with the view
        // model, passing that option.
        selected.forEach { option ->
            FilterOptionCard(option) { FilterCategoryScreenFilterCategoryScreenClosure3x1x4x1x1x1x1x1(viewModel)(option) }
        }
        // The clear-all text is the last element of the row, after every card. Its click closure
        // is also built with the view model.
        FuseText(
            modifier = Modifier.clickable(onClick = FilterCategoryScreenFilterCategoryScreenClosure3x1x4x1x1x1x2x1(viewModel)).padding(8.dp).testTag("filter_clear_all"),
            text = stringResource(R.string.clear_all),
            color = color212121,
            fontWeight = FontWeight.Bold,
        )
    }
}

/** The department filter: its options narrow the search to a department; the back arrow widens it again. */
@Composable
fun CategoryFilterItem(filter: Filter, viewModel: ISearchFilterInterface) {
    // Starts expanded, and tapping the title toggles the options. As remembered state in a lazy
    // list row, it returns to expanded when the row leaves composition and comes back.
    val expanded = remember { mutableStateOf(true) }
    val hasDepartments = viewModel.hasDepartments.collectAsState()
    ConstraintLayout(Modifier.fillMaxWidth().padding(horizontal = 16.dp).testTag("category_filter")) {
        val (back, title, options) = createRefs()
        // While hasDepartments is false, the back button is disabled and shows no icon but keeps
        // its place in the layout. Tapping it calls removeDepartment2.
        IconButton(
            onClick = { viewModel.removeDepartment2() },
            enabled = hasDepartments.value,
            modifier = Modifier.constrainAs(back, FilterCategoryScreenCategoryFilterItemClosure3x1x1).testTag("remove_department"),
        ) {
            if (hasDepartments.value) Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back_content_description))
        }
        // The title's constraint closure takes the back button's reference. The whole title, not
        // the row, is the toggle target.
        FuseText(
            modifier = Modifier.constrainAs(title, FilterCategoryScreenCategoryFilterItemClosure3x2x1(back)).clickable { expanded.value = !expanded.value },
            text = filter.name,
            color = color212121,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
        // The options content comes from a closure built with the filter and the view model, and
        // animates in and out with the expanded flag.
        AnimatedVisibility(
            visible = expanded.value,
            modifier = Modifier.constrainAs(options, FilterCategoryScreenCategoryFilterItemClosure3x3x1(title)),
            content = { FilterCategoryScreenCategoryFilterItemClosure3x5(filter, viewModel)(this) },
        )
    }
}

/** A filter other than the departments: tapping it opens its options. */
@Composable
fun StandardFilterItem(filter: Filter, viewModel: ISearchFilterInterface) {
    // clickable comes before padding, so the whole row, 16 dp inset included, is the tap target
    // that opens the filter's details.
    ConstraintLayout(
        Modifier.fillMaxWidth().clickable { viewModel.openFilterDetails(filter) }.padding(16.dp).testTag("standard_filter"),
    ) {
        val (title, arrow) = createRefs()
        // The arrow has a null content description, which leaves it out of accessibility. The
        // title's constraint closure takes the arrow's reference.
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, modifier = Modifier.constrainAs(arrow, FilterCategoryScreenStandardFilterItemClosure3x1x1))
        FuseText(
            modifier = Modifier.constrainAs(title, FilterCategoryScreenStandardFilterItemClosure3x2x1(arrow)),
            text = filter.name,
            color = color212121,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/** A department to narrow the search to, with its product count. */
@Composable
fun FilterOptionItem(option: FilterOption, viewModel: ISearchFilterInterface) {
    // Tapping anywhere on the row, padding included, passes the option to addDepartment2.
    ConstraintLayout(Modifier.fillMaxWidth().clickable { viewModel.addDepartment2(option) }.padding(vertical = 12.dp).testTag("department_option")) {
        val (name, count) = createRefs()
        // The name's constraint closure takes the count's reference, so the name is placed
        // relative to the count.
        FuseText(modifier = Modifier.constrainAs(name, FilterCategoryScreenFilterOptionItemClosure2x1x1(count)), text = option.name, color = color212121, fontSize = 16.sp)
        // The count is shown as its plain decimal string, for example 42 as "42".
        FuseText(modifier = Modifier.constrainAs(count, FilterCategoryScreenFilterOptionItemClosure2x2x1), text = option.count.toString(), color = color212121, fontSize = 16.sp)
    }
}
