/*
 * Suspend block that ignores its scope, fetches the offers type by calling the view model's use
 * case with true, and applies the result.
 */
package com.garbelio.home.amplience.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class NewHomeScreenViewModelClosure1x1(

    private val viewModel: NewHomeScreenViewModel

) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        val offersTypeModel = viewModel.getOffersTypeUseCase(true)

        viewModel.applyOffersType(offersTypeModel)
    }

}
