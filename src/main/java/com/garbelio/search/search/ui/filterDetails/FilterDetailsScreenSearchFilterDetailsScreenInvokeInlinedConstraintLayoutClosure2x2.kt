/*
 * Lays out the filter details screen inside a ConstraintLayout scope: an animated error prompt,
 * the list of options for the filter and a show-results button. The button's measured height is
 * stored in a shared int state and fed back as bottom padding for the list, so the last options
 * can scroll clear of the button. The list variant is chosen by the filter's id, and the button's
 * style follows whether the filters have changed.
 */
package com.garbelio.search.search.ui.filterDetails

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.garbelio.data.product.Filter
import com.garbelio.domain.error.ErrorPromptViewModel
import com.garbelio.domain.error.ErrorState
import com.garbelio.fuse.components.FuseButton
import com.garbelio.search.R
import com.garbelio.search.search.viewmodel.ISearchFilterDetailsInterface

// Content of the filter details screen: the error prompt, the options of the filter (brands by letter, colours,
// or plain options) and the button that closes the filters.
class FilterDetailsScreenSearchFilterDetailsScreenInvokeInlinedConstraintLayoutClosure2x2(
    private val filtersChanged: State<Boolean>,
    private val errorState: State<ErrorState>,
    private val viewModel: ISearchFilterDetailsInterface,
    private val errorViewModel: ErrorPromptViewModel,
    private val filter: Filter,
) {
    /**
     * Must be called inside a ConstraintLayout content block, because the references and
     * constraints below belong to that scope.
     */
    @Composable
    operator fun invoke(scope: ConstraintLayoutScope) = with(scope) {
        val (errorRef, listRef, buttonRef) = createRefs()
        // Holds the button height in pixels; it starts at 0, so the list has no bottom padding
        // until the button has been positioned.
        val buttonHeight = remember { mutableIntStateOf(0) }
        // The prompt is shown for any error state other than NONE and animates in and out as the
        // state changes.
        AnimatedVisibility(
            visible = errorState.value != ErrorState.NONE,
            modifier = Modifier.constrainAs(errorRef, FilterDetailsScreenSearchFilterDetailsScreenClosure2x1x1x1),
            content = { FilterDetailsScreenSearchFilterDetailsScreenClosure2x1x2(errorState, errorViewModel)(this) },
        )
        // Converts the stored pixel height to dp with the current density; for example, 150 px at
        // density 2.5 gives 60 dp of bottom padding.
        val padding = PaddingValues(bottom = with(LocalDensity.current) { buttonHeight.intValue.toDp() })
        // The list's constraints depend on errorRef, so its placement is tied to the error
        // prompt's slot.
        androidx.compose.foundation.layout.Box(Modifier.constrainAs(listRef, FilterDetailsScreenSearchFilterDetailsScreenClosure2x1x8x1(errorRef))) {
            // Only the exact ids "brand" and "colour" get their own lists; any other id, including
            // an empty one, falls back to the plain option list.
            when (filter.id) {
                "brand" -> FilterBrandList(viewModel, padding)
                "colour" -> FilterColourList(viewModel, padding)
                else -> FilterOptionList(viewModel, padding)
            }
        }
        FuseButton(
            modifier = Modifier
                .constrainAs(buttonRef, FilterDetailsScreenSearchFilterDetailsScreenClosure2x1x5x1)
                .onGloballyPositioned(FilterDetailsScreenSearchFilterDetailsScreenClosure2x1x6x1(buttonHeight))
                .padding(16.dp)
                .testTag("filter_show_results"),
            onClick = FilterDetailsScreenSearchFilterDetailsScreenClosure2x1x7x1(viewModel),
            buttonText = stringResource(R.string.filter_show_results),
            buttonType = if (filtersChanged.value) FuseButton.PRIMARY else FuseButton.SECONDARY,
        )
    }
}
