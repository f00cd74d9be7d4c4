/*
 * Constraint block that links all four edges to the parent, which centers the element. The element
 * is shown only while the observed loading state is LOADING.
 */
package com.garbelio.search.search.ui

import androidx.compose.runtime.State
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility
import com.garbelio.fuse.model.LoadingState

internal class FilterCategoryScreenFilterCategoryScreenClosure3x1x9x1(
    private val loadingState: State<LoadingState>
) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
            // The state's current value is read on each invocation. Any other value gives Gone,
            // which takes the element out of layout as well as hiding it.
            visibility =
                if (loadingState.value == LoadingState.LOADING) Visibility.Visible else Visibility.Gone
        }
    }
}
