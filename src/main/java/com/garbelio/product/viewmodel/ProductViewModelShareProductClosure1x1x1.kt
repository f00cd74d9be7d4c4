/*
 * Suspend function object that reads the view model's current snackbar host state and shows a
 * snackbar whose message is the product id.
 */
package com.garbelio.product.viewmodel

import androidx.compose.material3.SnackbarHostState

import kotlinx.coroutines.CoroutineScope

internal class ProductViewModelShareProductClosure1x1x1(
    private val model: ProductViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val snack: SnackbarHostState = model.snackBarHostStateFlow.value
        val productId = model.productId
        snack.showSnackbar(productId)
    }
}
