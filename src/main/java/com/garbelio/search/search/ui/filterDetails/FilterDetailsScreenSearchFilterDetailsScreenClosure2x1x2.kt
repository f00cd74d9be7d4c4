/*
 * Shows an error prompt as the content of an AnimatedVisibility block by passing the current
 * ErrorState and the ErrorPromptViewModel to ErrorPrompt.
 */
package com.garbelio.search.search.ui.filterDetails

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.garbelio.domain.error.ErrorPromptViewModel
import com.garbelio.domain.error.ErrorState
import com.garbelio.fuse.commonui.ErrorPrompt

internal class FilterDetailsScreenSearchFilterDetailsScreenClosure2x1x2(
    private val state: State<ErrorState>,
    private val model: ErrorPromptViewModel
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(animatedVisibility: AnimatedVisibilityScope) {
        // Reading state.value here makes this content recompose whenever the error state changes.
        ErrorPrompt(state.value, model)
    }
}
