/*
 * A shared invocable that does nothing when called, whatever the caller.
 */
package com.garbelio.ui

internal object SessionErrorSessionErrorScreenClosure2x1x2x1 : () -> Unit {
    fun doNothing() {
        // No-op
    }

    override fun invoke() {
        doNothing()
    }
}
