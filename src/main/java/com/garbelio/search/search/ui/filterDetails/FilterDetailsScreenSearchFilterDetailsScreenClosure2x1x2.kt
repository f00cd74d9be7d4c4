package com.garbelio.search.search.ui.filterDetails

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.garbelio.domain.error.ErrorPromptViewModel
import com.garbelio.domain.error.ErrorState
import com.garbelio.fuse.commonui.ErrorPrompt

internal class FilterDetailsScreenSearchFilterDetailsScreenClosure2x1x2(
    private val state: State<ErrorState>,
    private val model: ErrorPromptViewModel
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(animatedVisibility: AnimatedVisibilityScope, composer: Composer, i: Int) {
        if (isTraceInProgress())
            traceEventStart(943862522, i, -1, "com.garbelio.search.search.ui.filterDetails.SearchFilterDetailsScreen.<anonymous>.<anonymous>.<anonymous> (FilterDetailsScreen.kt:127)")
        ErrorPrompt(state.value, model, composer, ErrorPromptViewModel.`$stable` shl 3)
        if (isTraceInProgress())
            traceEventEnd()
    }
}
