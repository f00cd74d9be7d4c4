/*
 * A suspending function object that waits 300 ms and then sets the shared Boolean state to true.
 * It ignores its scope argument.
 */
package com.garbelio.fuse.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits briefly, then raises the toolbar flag.
internal class FuseToolbarComponentToolbarContentClosure2x2x1x1(
    private val state: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // delay can be cancelled, so if the caller's coroutine is cancelled within the 300 ms, the
        // state is never set.
        delay(300)
        state.value = true
    }
}
