/*
 * When invoked, draws ErrorPrompt from the current error state and its view model; the
 * AnimatedVisibilityScope argument is accepted but never used.
 */
package com.garbelio.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.garbelio.domain.error.ErrorPromptViewModel
import com.garbelio.domain.error.ErrorState
import com.garbelio.fuse.commonui.ErrorPrompt

internal class HomeScreenHomeScreenClosure2x1x1
    (
    private val errorState: State<ErrorState>,
    private val errorPromptViewModel: ErrorPromptViewModel,
) {

    @Composable
    fun renderErrorPrompt(
        animatedVisibilityScope: AnimatedVisibilityScope,
    ) {
        // The state is read during composition, so a new error state redraws the prompt.
        ErrorPrompt(
            state = errorState.value,
            viewModel = errorPromptViewModel,
        )
    }

    @Composable
    operator fun invoke(p1: AnimatedVisibilityScope) {
        renderErrorPrompt(p1)
    }
}
