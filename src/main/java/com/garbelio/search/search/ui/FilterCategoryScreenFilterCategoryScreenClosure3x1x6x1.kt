/*
 * Layout callback that copies the element's measured height, in pixels, into a shared integer
 * state.
 */
package com.garbelio.search.search.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates

internal class FilterCategoryScreenFilterCategoryScreenClosure3x1x6x1(private val state: MutableIntState) : (LayoutCoordinates) -> Unit {
    override fun invoke(p1: LayoutCoordinates) {
        // The state is overwritten on every layout pass, so readers always see the latest height.
        state.intValue = p1.size.height
    }
}
