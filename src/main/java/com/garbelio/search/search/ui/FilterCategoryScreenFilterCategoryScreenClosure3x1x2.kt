package com.garbelio.search.search.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.garbelio.domain.error.ErrorPromptViewModel
import com.garbelio.domain.error.ErrorState
import com.garbelio.fuse.commonui.ErrorPrompt

/**
 * Shows the error prompt for the current error state
 * @param state current [com.garbelio.domain.error.ErrorState]
 * @param model [com.garbelio.domain.error.ErrorPromptViewModel]
 * @see com.garbelio.fuse.commonui.ErrorPrompt
 */
internal class FilterCategoryScreenFilterCategoryScreenClosure3x1x2(private val state: State<ErrorState>, private val model: ErrorPromptViewModel) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(p1: AnimatedVisibilityScope) {
        // Reading state.value here subscribes this composable to the state, so each new ErrorState
        // recomposes the prompt with the same model.
        ErrorPrompt(state.value, model)
    }
}
