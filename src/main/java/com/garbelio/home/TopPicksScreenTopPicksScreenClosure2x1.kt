/*
 * Suspend function object that, when run, has the view model track a screen view.
 */
package com.garbelio.home

import com.garbelio.toppicks.viewmodel.TopPicksViewModel
import kotlinx.coroutines.CoroutineScope

internal class TopPicksScreenTopPicksScreenClosure2x1(
    private val viewModel: TopPicksViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.trackScreenView()
    }
}
