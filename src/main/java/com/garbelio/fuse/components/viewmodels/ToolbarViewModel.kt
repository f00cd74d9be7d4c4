/*
 * Exposes to toolbars whichever search bar view model IToolbarRepository currently holds, as
 * registered through its setSearchViewModel.
 */
package com.garbelio.fuse.components.viewmodels

import androidx.lifecycle.ViewModel
import com.garbelio.domain.repository.toolbar.ISearchbarViewModel
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class ToolbarViewModel @Inject constructor(private val toolbarRepository: IToolbarRepository): ViewModel(), IToolbarViewModel {

    /**
     * Asks the repository on every read, and nothing is cached here.
     */
    override val toolbarFlow: StateFlow<ISearchbarViewModel?>
        get() = toolbarRepository.getSearchViewModel()
}
