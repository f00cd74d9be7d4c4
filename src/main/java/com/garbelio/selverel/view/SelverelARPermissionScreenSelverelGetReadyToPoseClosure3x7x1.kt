/*
 * Wraps a no-argument callback so that invoking this object runs it once.
 */
package com.garbelio.selverel.view

class SelverelARPermissionScreenSelverelGetReadyToPoseClosure3x7x1(
    private val function: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        runAction()
    }

    private fun runAction() {
        function()
    }
}
