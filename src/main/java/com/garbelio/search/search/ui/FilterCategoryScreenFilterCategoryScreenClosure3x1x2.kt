package com.garbelio.search.search.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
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
internal class FilterCategoryScreenFilterCategoryScreenClosure3x1x2(private val state: State<ErrorState>, private val model: ErrorPromptViewModel) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(p1: AnimatedVisibilityScope, composer: Composer, p3: Int) {
        if (ComposerKt.J()) {
            ComposerKt.S(-1979383608, p3, -1, "com.garbelio.search.search.ui.FilterCategoryScreen.<anonymous>.<anonymous>.<anonymous> (FilterCategoryScreen.kt:154)")
        }
        ErrorPrompt(state.value, model, composer, ErrorPromptViewModel.`$stable` shl 3)
        if (ComposerKt.J()) {
            ComposerKt.R()
        }
    }
}
