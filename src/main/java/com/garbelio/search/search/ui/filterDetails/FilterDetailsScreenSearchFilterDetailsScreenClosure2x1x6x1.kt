package com.garbelio.search.search.ui.filterDetails

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Stores one dimension of the laid-out size in the given state.
 */
internal class FilterDetailsScreenSearchFilterDetailsScreenClosure2x1x6x1(private val sizeState: MutableIntState) : Function1<LayoutCoordinates, Unit> {
    /**
     * Only the height, in pixels, is stored. The width is ignored.
     */
    override fun invoke(it: LayoutCoordinates) {
        sizeState.intValue = it.size.height
    }
}
