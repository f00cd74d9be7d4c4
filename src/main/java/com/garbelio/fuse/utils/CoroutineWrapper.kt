/*
 * Gives a composition a coroutine scope that Compose ends: because the wrapper is remembered,
 * Compose calls its observer methods, which cancel the scope's job and then run onCancel.
 */
package com.garbelio.fuse.utils

import androidx.compose.runtime.RememberObserver
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

class CoroutineWrapper(
    private val onCancel: () -> Unit,
    coroutineContext: CoroutineContext,
) : CoroutineScope,
    RememberObserver {
    /**
     * Adding a new Job replaces any Job in the given context, so cancel() stops only this scope's
     * coroutines.
     */
    private val scopeContext = coroutineContext + Job()

    override val coroutineContext: CoroutineContext
        get() = scopeContext

    override fun onRemembered() {
    }

    override fun onForgotten() {
        cancel()
        onCancel()
    }

    /**
     * Runs when remember never completed, such as a failed composition, so the scope is still
     * cancelled.
     */
    override fun onAbandoned() {
        cancel()
        onCancel()
    }
}
