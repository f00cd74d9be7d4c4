package com.garbelio.domain.repository.toolbar

import com.garbelio.domain.model.toolbar.ToolbarState

import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/*
* Repository to support the Toolbar
*/
@Singleton
class ToolbarRepository: IToolbarRepository {
    /**
     * Starts with the toolbar shown, a default ToolbarState and no search view model. As a
     * singleton, every consumer shares these same flows.
     */
    override val shouldShowToolbarFlow = MutableStateFlow(true)
    override val toolbarStateFlow = MutableStateFlow(ToolbarState())
    override val toolbarSearchViewModelFlow = MutableStateFlow<ISearchbarViewModel?>(value = null)

    /**
     * Returns the same mutable flow typed as read-only.
     */
    override fun getSearchViewModel(): StateFlow<ISearchbarViewModel?> {
        return toolbarSearchViewModelFlow
    }

    override fun setSearchViewModel(value: ISearchbarViewModel?) {
        // StateFlow skips emission when the new value equals the current one.
        toolbarSearchViewModelFlow.value = value
    }

    override fun setToolbarState(value: ToolbarState) {
        toolbarStateFlow.value = value
    }

}
