/*
 * Wraps a no-argument callback; invoking this object calls that callback once.
 */
package com.garbelio.selverel.view

class SelverelARPermissionScreenSelverelAccessRequiredScreenClosure3x8x1(
    private val function: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        runAction()
    }

    private fun runAction() {
        function()
    }
}
