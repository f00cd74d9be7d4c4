/*
 * Provides a no-argument callback that forwards each call to the view model's navigateBack.
 */
package com.garbelio.selverel.view

import com.garbelio.selverel.viewmodel.SelverelARViewModel

internal class SelverelARTryOnScreenSelverelArTryOnScreenClosure3x3x1(private val model: SelverelARViewModel) : () -> Unit by ({
    model.navigateBack()
})
