/*
 * Builds the search results page in Compose from a SearchResultsViewModel whose flows are
 * collected into State, so each emission recomposes the affected parts. SearchResultsScreen stacks
 * an error prompt, a no-results message, the product grid and a loading overlay in one
 * ConstraintLayout, with the grid and the no-results message shown in turn. SearchPreGridContent
 * and SearchPostGridContent build a header and a footer from the same kinds of State, with a
 * title, a sort and filter row, an amount toggle, pagination and recommendation carousels.
 * DynamicScreenContent renders those carousels in the order given by the view model's
 * recommendedLayout list. User actions such as filtering, sorting, toggling and paging are sent
 * back to the view model, whose flows then update the screen.
 */
package com.garbelio.search.search.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.FilterList
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isContainer
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import androidx.hilt.navigation.compose.hiltViewModel
import com.garbelio.domain.error.ErrorPromptViewModel
import com.garbelio.domain.error.ErrorState
import com.garbelio.domain.error.IConnectionSettingsUseCase
import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.domain.model.search.PageModel
import com.garbelio.domain.model.taggstar.TaggstarMessage
import com.garbelio.domain.utils.isVeryIe
import com.garbelio.fuse.commonui.InteractionBlocker
import com.garbelio.fuse.components.FuseAlert
import com.garbelio.fuse.components.FuseAlertType
import com.garbelio.fuse.components.FuseButton
import com.garbelio.fuse.components.FuseDropDownMenu
import com.garbelio.fuse.components.FuseProductCardGrid
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.components.SaveIconInteractionInterface
import com.garbelio.fuse.model.LoadingState
import com.garbelio.fuse.theme.colorD3D3D3Alias
import com.garbelio.fuse.theme.color212121
import com.garbelio.fuse.theme.white
import com.garbelio.fuse.theme.color545454
import com.garbelio.recentlyviewed.ui.RecentlyViewedCarousel
import com.garbelio.recentlyviewed.viewmodel.RecentlyViewedViewModel
import com.garbelio.search.R
import com.garbelio.search.search.viewmodel.SearchResultsViewModel
import com.garbelio.services.config.model.PlpRecs
import garbelio.criteo.ui.CriteoCarousel
import garbelio.criteo.viewmodel.CriteoViewModel

@Composable
fun SearchResultsScreen(
    modifier: Modifier = Modifier,
    viewModel: SearchResultsViewModel,
    connectionSettingsUseCase: IConnectionSettingsUseCase,
    saveIconInteractionInterface: SaveIconInteractionInterface? = null,
) {
    // The constant key makes this effect start once, when the screen enters composition, and
    // recomposition does not restart it. Inside it, tracking is called before refresh.
    LaunchedEffect(true) {
        viewModel.trackScreenView()
        viewModel.refresh()
    }

    // The grid state is remembered across recompositions and assigned to the view model on every
    // recomposition. The view model therefore holds the same LazyGridState that
    // FuseProductCardGrid receives below.
    val lazyGridState = rememberLazyGridState()
    viewModel.gridState = lazyGridState
    // Each collectAsState subscribes to its flow while the composable is on screen. Reading .value
    // inside the layout below makes that part recompose whenever the flow emits.
    val postGridState = viewModel.products.collectAsState()
    val errorPromptState = viewModel.loadingState.collectAsState()
    val searchLoadState = viewModel.pageLoadingState.collectAsState()
    val searchTerm = viewModel.searchTerm.collectAsState()
    val gridItemStates = viewModel.taggstarMessages.collectAsState()
    val pageModel = viewModel.pageModel.collectAsState()
    val radioButtonStates = viewModel.isFiltering.collectAsState()
    // True only when the page load has ended (FAILED or LOADED) and the product list is non-null
    // and empty. With LOADED and an empty list it is true, so the no-results column shows and the
    // grid is Gone. With LOADING and an empty list, or LOADED and null, it is false. The ===
    // comparison on enum entries behaves the same as ==.
    val searchTermCriteoWith0Results =
        (searchLoadState.value === LoadingState.FAILED || searchLoadState.value === LoadingState.LOADED) && postGridState.value != null && postGridState.value!!.isEmpty()
    val errorPromptViewModel: ErrorPromptViewModel = hiltViewModel()
    // The use case is set on every recomposition, before errorState below is collected from the
    // coordinator.
    errorPromptViewModel.connectionSettingsUseCase = connectionSettingsUseCase
    // Starting at NONE keeps the prompt hidden until the coordinator's flow emits a different
    // state.
    val errorState =
        errorPromptViewModel.errorStateCoordinator.stateFlow.collectAsState(initial = ErrorState.NONE)
    // Joins the minimum bound, maximum bound and total amount with underscores, for example 1, 24
    // and 120 give "1_24_120". The header and footer keys passed to the grid therefore change
    // whenever any of the three values changes.
    val modelKeyId = (pageModel.value.amountToggleParameters.minimumBounds.toString()
            + "_" + pageModel.value.amountToggleParameters.maximumBounds + "_"
            + pageModel.value.amountToggleParameters.totalAmount)

    ConstraintLayout(
        modifier = modifier.fillMaxSize().background(white)
    ) {
        val (
            noResultsRef, postGridRef, errorPromptRef, overlayLoadingRef
        ) = createRefs()
        // The prompt shows when there is an error and loading has not reached LOADED.
        // NO_CONNECTION shows it regardless of the loading state. For example, a non-NONE error
        // with LOADED hides it, but NO_CONNECTION with LOADED still shows it.
        AnimatedVisibility(
            visible = (errorState.value !== ErrorState.NONE && errorPromptState.value !== LoadingState.LOADED) || errorState.value === ErrorState.NO_CONNECTION,
            modifier = Modifier.constrainAs(errorPromptRef) {
                // Only the top is anchored. The grid and the overlay link to this prompt's bottom,
                // so they sit below it while it is visible.
                top.linkTo(parent.top)
            },
            enter = fadeIn(),
            exit = fadeOut(),
            content = { SearchResultsScreenSearchResultsScreenClosure2x2(errorState, errorPromptViewModel)(this) })

        // Shown in place of the grid when the search returned no products
        Column(
            modifier = Modifier.constrainAs(noResultsRef) {
                centerTo(parent)
                // Uses the opposite visibility of the grid below, based on the same flag, so only
                // one of the two is laid out at a time.
                visibility = if (searchTermCriteoWith0Results) Visibility.Visible else Visibility.Gone
            },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            FuseText(
                modifier = Modifier.padding(bottom = 16.dp),
                text = stringResource(id = R.string.search_no_results, searchTerm.value),
                color = color545454,
                fontSize = 18.sp,
                textAlign = TextAlign.Center
            )
            FuseButton(
                Modifier,
                SearchResultsScreenSearchResultsScreenClosure2x4x1x1(viewModel),
                stringResource(id = R.string.search_no_results_button),
                FuseButton.PRIMARY
            )
        }

        // Arguments are positional. After the states and the grid state come the header lambda and
        // its key, then the footer lambda and its key, both keys ending in modelKeyId.
        FuseProductCardGrid(
            Modifier.constrainAs(postGridRef) {
                top.linkTo(errorPromptRef.bottom)
                // Gone removes the grid from layout while the no-results column is shown.
                visibility = if (searchTermCriteoWith0Results) Visibility.Gone else Visibility.Visible
            },
            viewModel,
            postGridState.value,
            errorPromptState.value,
            gridItemStates.value as Map<String, TaggstarMessage>,
            lazyGridState,
            { SearchResultsScreenSearchResultsScreenClosure2x6(viewModel, searchTerm, pageModel, radioButtonStates)() },
            "preGridKey_$modelKeyId",
            { SearchResultsScreenSearchResultsScreenClosure2x7(viewModel, pageModel, searchTerm, radioButtonStates, postGridState)() },
            "postGridKey_$modelKeyId",
            saveIconInteractionInterface,
        )
        // The blocker starts below the error prompt. It shows its loading screen when there is no
        // connection or while the loading state is LOADING.
        InteractionBlocker(
            modifier = Modifier.constrainAs(overlayLoadingRef) {
                top.linkTo(errorPromptRef.bottom)
            },
            showLoadingScreen = (errorState.value === ErrorState.NO_CONNECTION || errorPromptState.value === LoadingState.LOADING)
        )
    }
}

@Composable
fun SearchPreGridContent(
    viewModel: SearchResultsViewModel,
    searchTerm: State<String>,
    pageModel: State<PageModel>,
    radioButtonStates: State<Boolean>
) {
    // Drives the visibility of the similar-results alert at the bottom of this header.
    val hasLoaded = viewModel.isFirstLoad.collectAsState()
    // Accessibility Interface to announce the Search Results
    val view = LocalView.current
    // The header text is formatted with the current search term. The same string serves as the
    // visible title, the content description and the accessibility announcement.
    val results = stringResource(id = R.string.search_results_header, searchTerm.value)
    // With a constant key, the announcement runs only on first composition and uses the text
    // resolved at that moment. A later change of search term updates the title but does not
    // announce again.
    LaunchedEffect(true) {
        view.announceForAccessibility(results)
    }
    ConstraintLayout(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .semantics {
                // Marks the header as a semantics container, so accessibility services treat its
                // children as one group.
                isContainer = true
            },
    ) {
        // The refs form a vertical chain: title, then the sort and filter row 16dp below it, then
        // the divider, the amount toggle and finally the alert.
        val (resultsHeaderRef,
            searchSortAndFilterRef, amountToggleRef, dividerRef, noResultsRef) = createRefs()

        FuseText(
            modifier = Modifier
                .constrainAs(resultsHeaderRef) {
                    top.linkTo(parent.top)
                }
                .semantics {
                    contentDescription = results
                }
                .testTag("results_title"),
            text = results,
            color = color212121,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        SearchSortAndFilter(
            modifier = Modifier.constrainAs(searchSortAndFilterRef) {
                top.linkTo(resultsHeaderRef.bottom, 16.dp)
            }, viewModel, pageModel.value
        )
        Divider(
            modifier = Modifier
                .constrainAs(dividerRef) {
                    top.linkTo(searchSortAndFilterRef.bottom)
                },
        )
        // Receives the same amountToggleParameters that feed modelKeyId, together with the
        // filtering flag. The toggle callback is built from the view model.
        ProductAmountToggle(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(amountToggleRef) { top.linkTo(dividerRef.bottom) },
            params = pageModel.value.amountToggleParameters,
            radioButtonStates.value,
            onToggled = SearchResultsScreenSearchPreGridContentClosure3x6x1(viewModel)
        )
        FuseAlert(
            modifier = Modifier.constrainAs(noResultsRef) {
                top.linkTo(amountToggleRef.bottom)
                // The alert is laid out only while isFirstLoad is true. When it is false, Gone
                // removes it and leaves no space.
                visibility = when (hasLoaded.value) {
                    true -> Visibility.Visible
                    false -> Visibility.Gone
                }
                height = Dimension.fillToConstraints
            },
            title = stringResource(id = R.string.search_similar_results_title),
            body = stringResource(id = R.string.search_similar_results_body),
            type = FuseAlertType.INFORMATION
        )
    }


}

@Composable
fun SearchPostGridContent(
    viewModel: SearchResultsViewModel,
    pageModel: State<PageModel>,
    searchTerm: State<String>,
    radioButtonStates: State<Boolean>,
    state: State<List<ProductCardData>?>,
) {
    ConstraintLayout(
        Modifier,
    ) {
        // Stacks the toggle, divider, pagination and recommendations, each linked to the bottom of
        // the one before.
        val (amountToggleRef, dividerRef, paginationRef, dynamicContentRef) = createRefs()
        ProductAmountToggle(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .constrainAs(amountToggleRef) { top.linkTo(parent.top) },
            params = pageModel.value.amountToggleParameters,
            radioButtonStates.value,
            onToggled = SearchResultsScreenSearchPostGridContentClosure1x2x1(viewModel)
        )
        Divider(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .constrainAs(dividerRef) { top.linkTo(amountToggleRef.bottom) },
        )
        // Receives the page model and three callbacks built from the view model, passed by
        // position after the named pageModel.
        SearchPaginationView(
            modifier = Modifier
                .constrainAs(paginationRef) {
                    top.linkTo(dividerRef.bottom)
                }, pageModel = pageModel.value,
            SearchResultsScreenSearchPostGridContentClosure1x5x1(viewModel),
            SearchResultsScreenSearchPostGridContentClosure1x6x1(viewModel),
            SearchResultsScreenSearchPostGridContentClosure1x7x1(viewModel)
        )
        DynamicScreenContent(
            Modifier.constrainAs(dynamicContentRef) { top.linkTo(paginationRef.bottom) },
            viewModel,
            pageModel,
            searchTerm,
            state
        )
    }

}

@Composable
fun DynamicScreenContent(
    modifier: Modifier,
    viewModel: SearchResultsViewModel,
    pageModel: State<PageModel>,
    searchTerm: State<String>,
    state: State<List<ProductCardData>?>
) {
    // Each entry of recommendedLayout is matched against PlpRecs values, and the Column renders
    // the matches in list order. An unmatched entry renders nothing, and an entry listed twice is
    // rendered twice.
    val constraint = viewModel.recommendedLayout.collectAsState()
    Column(modifier = modifier) {
        constraint.value.forEach { screenContentType ->
            when (screenContentType) {
                PlpRecs.FEATURED_PRODUCTS.value -> {
                    //Advertised Products
                    val criteoViewModel: CriteoViewModel? = if (isVeryIe()) null else hiltViewModel<CriteoViewModel>()
                    // Keyed on the search term and the product list, so content reloads whenever
                    // either changes. The size is the page's totalAmount, and a null product list
                    // is sent as an empty list.
                    LaunchedEffect(searchTerm.value, state.value) {
                        criteoViewModel?.let {
                            it.loadContent(
                                recs = "plp_1",
                                size = pageModel.value.amountToggleParameters.totalAmount,
                                searchTerm = searchTerm.value,
                                products = state.value ?: listOf(),
                            )
                        }
                    }
                    // The carousel is composed only when a view model was obtained above.
                    criteoViewModel?.let {
                        return@let CriteoCarousel(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .testTag(tag = "featured_products"),
                            callBack = it
                        )
                    }
                }
                PlpRecs.RECENTLY_VIEWED.value -> {
                    val recentlyViewedViewModel = hiltViewModel<RecentlyViewedViewModel>()
                    // The screen name is set on every composition, before the carousel that reads
                    // from this view model.
                    recentlyViewedViewModel.setScreenName("PLP")
                    RecentlyViewedCarousel(callBack = recentlyViewedViewModel)
                }
                else -> {

                }
            }
        }
    }
}


/**
 * Splits a 64dp row into two equal-weight halves separated by an 8dp spacer: a bordered filter
 * button on the left and the sort dropdown on the right.
 */
@Composable
fun SearchSortAndFilter(
    modifier: Modifier,
    viewModel: SearchResultsViewModel,
    pageModel: PageModel,
) {
    val results = stringResource(id = R.string.search_filter_button)

    Row(
        modifier = modifier
            .padding(bottom = 16.dp)
            .height(64.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The whole left half is the tap target that calls openFilters. mergeDescendants lets the
        // icon and label be read as one element.
        Row(
            modifier = Modifier
                .weight(1f)
                .background(Color.White)
                .clickable(onClick = { viewModel.openFilters() })
                .clip(shape = RoundedCornerShape(4.dp))
                .height(48.dp)
                .border(
                    BorderStroke(1.dp, SolidColor(colorD3D3D3Alias)),
                    shape = RoundedCornerShape(4.dp)
                )
                .semantics(
                    mergeDescendants = true
                ) {
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Outlined.FilterList,
                tint = color212121,
                contentDescription = stringResource(id = R.string.search_filter_button),
                modifier = Modifier.padding(start = 12.dp)
            )
            FuseText(
                text = results,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp)
                    .testTag("filter_button"),
                color = color212121,
                fontSize = 14.sp
            )
        }
        Spacer(modifier = Modifier.size(8.dp))
        Box(
            modifier = Modifier
                .weight(1f)
                .semantics(mergeDescendants = true) {
                },
            contentAlignment = Alignment.Center
        ) {
            FuseDropDownMenu(
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .testTag("sort_dropdown"),
                items = pageModel.sortOrders.map { it.displayName },
                initialIndex = pageModel.sortOrders.indexOf(pageModel.selectedSortOrder),
                labelResId = R.string.search_sort_label,
                onValueChange = { index: Int, _: String? ->
                    viewModel.setSortOrder(pageModel.sortOrders[index])
                }
            )
        }
    }
}
