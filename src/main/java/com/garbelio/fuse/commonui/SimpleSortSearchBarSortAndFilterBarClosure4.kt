/*
 * Composes the sort and filter bar's label as a FuseText in color212121, using a text field that
 * must be set before invoke runs.
 */
package com.garbelio.fuse.commonui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.color212121

/**
 * Label text of the sort and filter bar.
 */
internal class SimpleSortSearchBarSortAndFilterBarClosure4 : @Composable () -> Unit {

    /**
     * Reading this field before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var text: String

    @Composable
    override fun invoke() {
        FuseText(
            modifier = Modifier,
            text = text,
            color = color212121
        );
    }

}
