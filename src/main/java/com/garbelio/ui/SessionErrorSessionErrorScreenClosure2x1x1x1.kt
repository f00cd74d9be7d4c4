/*
 * Invoking it sets the wrapped MutableState to true, and repeated calls leave it true.
 */
package com.garbelio.ui

import androidx.compose.runtime.MutableState

internal class SessionErrorSessionErrorScreenClosure2x1x1x1(private val state: MutableState<Boolean>) : () -> Unit {
    fun show() {
        state.value = true
    }

    override fun invoke() {
        show()
    }

}
