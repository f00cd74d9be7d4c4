/*
 * Read-only LiveData view of the toolbar state and its visibility.
 */
package com.garbelio.domain.model.toolbar

import androidx.lifecycle.LiveData

interface IToolbarObserver {
    val toolbarState: LiveData<ToolbarState>
    val shouldShowToolbar: LiveData<Boolean>
}
