/*
 * Builds the search suggestions screen: a full-size column inside a Scaffold that shows
 * SearchSuggestionsList for the given view model. On first composition a one-time effect runs the
 * view model's cancel handling against the shared search bar view model, between turning the bar's
 * focus off and back on, and then speaks an accessibility announcement. Tapping any empty part of
 * the column clears keyboard focus.
 */
package com.garbelio.search.suggestion.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.garbelio.fuse.components.SaveIconInteractionInterface
import com.garbelio.fuse.components.viewmodels.SearchBarViewModel
import com.garbelio.fuse.theme.black000000
import com.garbelio.search.R
import com.garbelio.search.suggestion.viewmodel.ISearchSuggestionsInterface

@Suppress("ktlint:standard:function-naming")
@Composable
fun SearchSuggestionsScreen(
    viewModel: ISearchSuggestionsInterface,
    enableCancelClick: MutableState<Boolean>,
    saveIconInteraction: SaveIconInteractionInterface? = null,
) {
    // Remembered so the same source survives recomposition; together with the null indication
    // below, background taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val focusManager = LocalFocusManager.current

    val view = LocalView.current
    // Resolved here because stringResource is composable and cannot be called inside the
    // LaunchedEffect coroutine.
    val announcement = stringResource(R.string.search_suggestions_screen_announcement)

    // hiltViewModel returns the instance held by the current ViewModelStoreOwner, so this screen
    // and the search bar share one object.
    val searchBarViewModel: SearchBarViewModel = hiltViewModel()

    // Refocus the search bar once on entry and announce the screen
    LaunchedEffect(true) {
        // Focus is off while handleCancelClick runs and is set again only after it returns.
        searchBarViewModel.setFocused(false)

        // SearchBarViewModel is passed where ISearchbarViewModel is expected, so it must implement
        // that interface.
        viewModel.handleCancelClick(enableCancelClick, searchBarViewModel)

        searchBarViewModel.setFocused(true)

        // The constant key means this block runs once per entry into composition, not again on
        // recomposition.
        view.announceForAccessibility(announcement)
    }

    Scaffold(
        contentColor = black000000,
    ) { innerPadding ->

        Column(
            modifier =
                Modifier
                    .padding(innerPadding)
                    .fillMaxSize()
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                    ) {
                        // Non-forced, so a component that has captured focus keeps it.
                        focusManager.clearFocus(force = false)
                    },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SearchSuggestionsList(viewModel, saveIconInteraction)
        }
    }
}
