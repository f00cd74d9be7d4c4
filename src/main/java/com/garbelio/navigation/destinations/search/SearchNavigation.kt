/*
 * Registers the search-related destinations on a Compose navigation graph and supplies the
 * composables that render them. Three NavGraphBuilder extensions add routes with their enter and
 * exit animations. Each route gets its view models through Hilt and hands them, with the shared
 * IConnectionSettingsUseCase, to a screen composable. The route composables also push a
 * ToolbarState into their view model, so the toolbar's back, text-change, clear and submit
 * callbacks go back to that same view model. Optional query arguments in the route strings take
 * declared defaults when a caller leaves them out.
 */
package com.garbelio.navigation.destinations.search

import android.content.Context
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.garbelio.domain.error.IConnectionSettingsUseCase
import com.garbelio.domain.model.toolbar.ToolbarEndIcon
import com.garbelio.domain.model.toolbar.ToolbarStartIcon
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.fuse.R
import com.garbelio.fuse.theme.black000000
import com.garbelio.fuse.utils.getFadeIn
import com.garbelio.fuse.utils.getFadeInWithSlide
import com.garbelio.fuse.utils.getFadeOut
import com.garbelio.fuse.utils.getFadeOutWithSlide
import com.garbelio.save.viewmodel.SflProductViewModel
import com.garbelio.search.old.ui.SearchScreen
import com.garbelio.search.old.viewmodel.SearchViewModel
import com.garbelio.search.search.ui.FilterCategoryScreen
import com.garbelio.search.search.ui.filterDetails.SearchFilterDetailsScreen
import com.garbelio.search.search.viewmodel.FilterCategoryViewModel
import com.garbelio.search.search.viewmodel.SearchFilterDetailsViewModel
import com.garbelio.search.search.viewmodel.SearchResultsViewModel
import com.garbelio.search.suggestion.ui.SearchSuggestionsScreen
import com.garbelio.search.suggestion.viewmodel.SearchSuggestionsViewModel

/**
 * Adds the search entry screen and the results screen. The connection settings use case reaches
 * only the results route.
 */
fun NavGraphBuilder.searchGraph(
    connectionSettingsUseCase: IConnectionSettingsUseCase,
) {
    // No popEnterTransition is given, so in Navigation Compose returning to this screen reuses the
    // enter fade.
    composable(route = "searchScreen",
        enterTransition = { getFadeIn() },
        exitTransition = { getFadeOut() },
        popExitTransition = { getFadeOut() },
        content = SearchComposableSingletons.SearchNavigationKt.`lambda-1`,
    )
    // The enter animation depends on where navigation came from: arriving from "searchScreen"
    // slides and fades in, and arriving from any other route only fades. Moving forward fades this
    // screen out, while popping it slides it out.
    composable(route = "search_results_screen?searchTerm={searchTerm}",
        arguments = listOf(
            navArgument("searchTerm") {
                // Navigating to plain "search_results_screen" with no query makes searchTerm the
                // empty string, not null.
                defaultValue = ""
                type = NavType.StringType
            },
        ),
        enterTransition = {
            when (initialState.destination.route) {
                "searchScreen" -> getFadeInWithSlide()
                else -> getFadeIn()
            }
        },
        exitTransition = { getFadeOut() },
        popExitTransition = { getFadeOutWithSlide() },
    ) {
        SearchResultsRoute(connectionSettingsUseCase)
    }

}

/**
 * Adds the filter category destination, which uses 700 ms slides in all four cases. It enters
 * moving down and leaves to the left when another screen is pushed over it. It comes back moving
 * up when popped back to, and leaves to the right when popped itself.
 */
fun NavGraphBuilder.searchFilterModalGraph(
    connectionSettingsUseCase: IConnectionSettingsUseCase
) {
    composable(
        route = "search_filter_route?location={location}",
        arguments = listOf(
            navArgument("location") {
                // A caller that omits location gets "home".
                defaultValue = "home"
                type = NavType.StringType
            },
        ),
        enterTransition = {
            slideIntoContainer(
                animationSpec = tween(700),
                towards = AnimatedContentTransitionScope.SlideDirection.Down,
            )
        },
        exitTransition = {
            slideOutOfContainer(
                animationSpec = tween(
                    durationMillis = 700,
                ),
                towards = AnimatedContentTransitionScope.SlideDirection.Left,
            )
        },
        popEnterTransition = {
            slideIntoContainer(
                animationSpec = tween(700),
                towards = AnimatedContentTransitionScope.SlideDirection.Up,
            )
        },
        popExitTransition = {
            slideOutOfContainer(
                animationSpec = tween(
                    durationMillis = 700,
                ),
                towards = AnimatedContentTransitionScope.SlideDirection.Right,
            )
        },
    ) {
        // Inside a composable destination, hiltViewModel() scopes the model to this back stack
        // entry. A new visit gets a new model, and the model lives as long as the entry stays on
        // the stack.
        val model: FilterCategoryViewModel = hiltViewModel()
        FilterCategoryScreen(model, connectionSettingsUseCase)
    }
}

/**
 * Adds the filter details destination, which slides in toward the left. Its pop exit direction
 * depends on the destination being returned to.
 */
fun NavGraphBuilder.searchFilterDetailsModalGraph(
    connectionSettingsUseCase: IConnectionSettingsUseCase
) {
    composable(
        route = "search_filter_details_screen?search_filter_id={search_filter_id}&location={location}",
        arguments = listOf(
            navArgument("search_filter_id") {
                // A missing search_filter_id arrives as the empty string.
                defaultValue = ""
                type = NavType.StringType
            },
        ),
        enterTransition = {
            slideIntoContainer(
                animationSpec = tween(700),
                towards = AnimatedContentTransitionScope.SlideDirection.Left,
            )
        },
        popExitTransition = {
            if (targetState.destination.route == "main_screen_route") {
                // Popping back to "main_screen_route" slides this screen toward the right.
                slideOutOfContainer(
                    animationSpec = tween(
                        durationMillis = 700,
                    ),
                    towards = AnimatedContentTransitionScope.SlideDirection.Right,
                )
            } else {
                // Popping to any other route, such as the filter category screen, slides it
                // upward.
                slideOutOfContainer(
                    animationSpec = tween(
                        durationMillis = 700,
                    ),
                    towards = AnimatedContentTransitionScope.SlideDirection.Up,
                )
            }
        },
    ) {
        val model: SearchFilterDetailsViewModel = hiltViewModel()
        SearchFilterDetailsScreen(model, connectionSettingsUseCase)
    }
}

/**
 * Builds the search results screen, with a toolbar that has a back arrow, an offer icon and a
 * fixed title, and no search bar.
 */
@Composable
fun SearchResultsRoute(connectionSettingsUseCase: IConnectionSettingsUseCase) {
    val model: SearchResultsViewModel = hiltViewModel()
    // Both view models are scoped to the same back stack entry, so the results content and the
    // saved-product actions share that entry's lifetime.
    val sflModel: SflProductViewModel = hiltViewModel()

    val context: Context = LocalContext.current

    // The constant key makes the toolbar setup run once each time this route enters composition,
    // not on every recomposition. The back arrow callback calls the results model's popBackStack.
    LaunchedEffect(true) {
        model.setToolbarState(
            ToolbarState(
                endIcon = ToolbarEndIcon.OFFER,
                title = context.resources.getString(R.string.search_results_title),
                startActionCallBack = { model.popBackStack() },
                startIcon = ToolbarStartIcon.BACK_ARROW,
                shouldHaveSearchBar = false,
            ),

            )
    }

    // The scaffold's inner padding is applied before fillMaxSize, so the constraint layout fills
    // only the space left inside the scaffold. The layout content receives both view models and
    // the use case.
    Scaffold(
        containerColor = black000000,
    ) { innerPadding ->
        ConstraintLayout(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
            content = { SearchNavigationSearchResultsRouteInvokeInlinedConstraintLayoutClosure2x2(
                model,
                connectionSettingsUseCase,
                sflModel,
            )(this) },
        )
    }
}

/**
 * Builds the older search screen. Its toolbar shows the search bar and passes query edits to
 * SearchViewModel.
 */
@Composable
fun SearchRoute() {
    // The screen and the toolbar share this flag. SearchScreen gets the state holder, and its
    // current value is read as enableCancelClick, so a change made by the screen recomposes this
    // route with the new cancel setting.
    val state = remember { mutableStateOf(false) }
    val model:SearchViewModel = hiltViewModel()

    // Because this call sits directly in the body, it runs on every composition of this route, not
    // just the first.
    model.refreshRecentSearches()
    val query = model.searchQuery

    // Clearing first navigates back, then resets the query to "". Submit ignores an empty string,
    // so "" does nothing and "shoes" is passed to submitSearch. defaultValue takes the query as it
    // was at this composition.
    model.setToolbarState(
                ToolbarState(
                shouldHaveSearchBar = true,
                isSearchScreen = true,
                onSearchTextChanged = {
                    model.updateQuery(it)
                },
                onClearClick = {
                    model.navigateBack()
                    model.updateQuery("")
                },
                onSearchClick = {
                    if (it.isNotEmpty()) {
                        model.submitSearch(it)
                    }
                },
                defaultValue = query,
                enableCancelClick = state.value
            ),
            )
    SearchScreen(
        model,
        state,
    )
}

/**
 * Builds the suggestions-based search screen. The toolbar wiring matches the older route, but
 * queries go through inputQuery, and a saved-product model is passed to the screen as well.
 */
@Composable
fun NewSearchRoute() {
    val state = remember { mutableStateOf(false) }
    val model:SearchSuggestionsViewModel = hiltViewModel()
    val model4: SflProductViewModel = hiltViewModel()

    // Tracks whether the typed query has reached three characters
    val currentlyFocused = remember { mutableStateOf(false) }
    // The flag is recomputed on every text change, so typing "abc" sets it to true and deleting
    // back to "ab" sets it to false again.
    val query = model.query
    model.setToolbarState(
        ToolbarState(
            shouldHaveSearchBar = true,
            isSearchScreen = true,
            onSearchTextChanged = {
                model.inputQuery(it)
                currentlyFocused.value = it.length >= 3
                               },
            onClearClick = {
                 model.navigateBack()
                 model.inputQuery("")
             },
            onSearchClick = {
                if (it.isNotEmpty()) {
                    // Only the empty string is filtered out here, so a query made only of spaces
                    // is still submitted.
                    model.submitSearch(it)
                }
            },
            defaultValue = query,
            enableCancelClick = state.value,
        ),
    )
    // The same state holder that drives enableCancelClick is passed to the suggestions screen, so
    // that screen controls whether cancel is enabled.
    SearchSuggestionsScreen(model, state, model4)
}
