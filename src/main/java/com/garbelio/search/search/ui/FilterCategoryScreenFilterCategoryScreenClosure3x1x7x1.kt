/*
 * No-argument function object that sends each invocation to the captured view model's closeModal.
 */
package com.garbelio.search.search.ui

import com.garbelio.search.search.viewmodel.ISearchFilterInterface

internal class FilterCategoryScreenFilterCategoryScreenClosure3x1x7x1(private val viewModel: ISearchFilterInterface) : () -> Unit {

    override fun invoke() {
        viewModel.closeModal()
    }
}
