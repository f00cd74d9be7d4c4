/*
 * Composable content for an AnimatedVisibility block that shows ErrorPrompt with the current error
 * state and the error prompt view model, both captured at construction.
 */
package com.garbelio.search.search.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.garbelio.domain.error.ErrorPromptViewModel
import com.garbelio.domain.error.ErrorState
import com.garbelio.fuse.commonui.ErrorPrompt

internal class SearchResultsScreenSearchResultsScreenClosure2x2(
    private val errorState: State<ErrorState>,
    private val errorPromptViewModel: ErrorPromptViewModel,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // Reading errorState.value inside composition makes this content recompose whenever that
        // state changes.
        ErrorPrompt(state = errorState.value, errorPromptViewModel)
    }
}
