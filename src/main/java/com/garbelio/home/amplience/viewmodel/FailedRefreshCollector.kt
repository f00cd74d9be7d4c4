/*
 * Flow collector that refreshes content with true on any emitted Boolean, whatever its value.
 */
package com.garbelio.home.amplience.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class FailedRefreshCollector(
    private val viewModel: NewHomeScreenViewModel
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {

        viewModel.refreshContent(true)

    }
}
