/*
 * Combines toolbar observing and dispatching, secure-screen observing and bottom-sheet behaviour
 * into one main-screen view-model contract, and adds an observable basket count.
 */
package com.garbelio.domain.model.mainscreen

import com.garbelio.domain.model.bottomsheet.IBottomSheetViewModel
import com.garbelio.domain.model.secureScreen.ISecureScreenObserver
import com.garbelio.domain.model.toolbar.IToolbarDispatcher
import com.garbelio.domain.model.toolbar.IToolbarObserver

import kotlinx.coroutines.flow.StateFlow

interface IMainScreenViewModel: IToolbarObserver, IToolbarDispatcher, ISecureScreenObserver, IBottomSheetViewModel {
    /**
     * Nullable, so collectors must handle null as well as a number.
     */
    val basketCount : StateFlow<Int?>
}
