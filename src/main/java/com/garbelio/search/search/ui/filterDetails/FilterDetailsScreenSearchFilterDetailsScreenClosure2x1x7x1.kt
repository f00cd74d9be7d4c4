/*
 * Closes the filter details modal by forwarding a no-argument callback to the view model's
 * closeModal.
 */
package com.garbelio.search.search.ui.filterDetails

import com.garbelio.search.search.viewmodel.ISearchFilterDetailsInterface

internal class FilterDetailsScreenSearchFilterDetailsScreenClosure2x1x7x1(private val viewModel: ISearchFilterDetailsInterface) : Function0<Unit> {
    override fun invoke() {
        viewModel.closeModal()
    }
}
