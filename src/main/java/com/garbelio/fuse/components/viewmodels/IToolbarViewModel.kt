/*
 * Exposes to toolbars the current search bar view model, or null, as a StateFlow.
 */
package com.garbelio.fuse.components.viewmodels

import com.garbelio.domain.repository.toolbar.ISearchbarViewModel
import kotlinx.coroutines.flow.StateFlow

interface IToolbarViewModel {
    // for searchbar
    val toolbarFlow: StateFlow<ISearchbarViewModel?>
}
