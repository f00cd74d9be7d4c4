/*
 * Supplies IToolbarViewModel from a fixed search bar view model, which defaults to null, with no
 * repository involved.
 */
package com.garbelio.fuse.components.viewmodels

import com.garbelio.domain.repository.toolbar.ISearchbarViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PreviewToolbarViewModel(private val searchViewModel: ISearchbarViewModel? = null) :
    IToolbarViewModel {

    /**
     * Each read builds a new flow holding the same constructor value.
     */
    override val toolbarFlow: StateFlow<ISearchbarViewModel?>
        get() = MutableStateFlow(searchViewModel)
}
