/*
 * Compose disposable-effect result that removes the stored observer from the owner's lifecycle
 * when the effect leaves composition or its keys change.
 */
package com.garbelio.home.amplience.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class NewHomeScreenNewHomeRouteLambdaLambdaInlinedOnDisposeClosure3x2x1(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
