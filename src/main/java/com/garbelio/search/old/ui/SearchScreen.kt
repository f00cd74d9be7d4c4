/*
 * Renders the search screen and wires it to the given interaction object. On first composition it
 * attaches a Hilt-provided search bar view model, focuses the bar, enables the cancel action and
 * records a screen view. The body is a full-size black scaffold whose column drops keyboard focus
 * on any tap and passes the interaction object to SearchList.
 */
package com.garbelio.search.old.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.hilt.navigation.compose.hiltViewModel

import com.garbelio.fuse.components.viewmodels.SearchBarViewModel
import com.garbelio.fuse.theme.black000000

@Composable
fun SearchScreen(
    viewModel: SearchSuggestionInteractionInterface,
    enableCancelClick: MutableState<Boolean>
) {
    val interactionSource = remember { MutableInteractionSource() }
    val focusManager = LocalFocusManager.current
    val searchBarViewModel: SearchBarViewModel = hiltViewModel()

    // Keyed on a constant, so this runs once each time the screen enters composition and not on
    // recomposition.
    LaunchedEffect(true) {
        // Reset search bar focus state
        searchBarViewModel.setFocused(false)
        viewModel.attachSearchbar(searchBarViewModel)

        // Focus returns to true only after the attach, so the newly attached bar starts out
        // focused.
        searchBarViewModel.setFocused(true)
        enableCancelClick.value = true

        viewModel.trackScreenView()
    }

    Scaffold(
        containerColor = black000000,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .clickable(
                    // To remove ripple animation
                    indication = null,
                    interactionSource = interactionSource,
                ) {
                    // A tap anywhere in the column outside a focusable child takes focus away from
                    // the search field.
                    focusManager.clearFocus()
                }
        ) {
            SearchList(viewModel)
        }
    }
}
