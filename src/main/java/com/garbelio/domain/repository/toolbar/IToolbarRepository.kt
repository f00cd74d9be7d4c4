/*
 * Declares toolbar state as public mutable flows alongside setters and a read-only getter, so
 * callers may write the same state through either route.
 */
package com.garbelio.domain.repository.toolbar

import com.garbelio.domain.model.toolbar.ToolbarState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/*
* Interface for the Toolbar repository
* */
interface IToolbarRepository {
    val toolbarSearchViewModelFlow: MutableStateFlow<ISearchbarViewModel?>
    val toolbarStateFlow: MutableStateFlow<ToolbarState>
    val shouldShowToolbarFlow: MutableStateFlow<Boolean>

    fun getSearchViewModel(): StateFlow<ISearchbarViewModel?>
    fun setSearchViewModel(value: ISearchbarViewModel?)
    fun setToolbarState(value: ToolbarState)
}
