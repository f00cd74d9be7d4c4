/*
 * Pins a composable 24dp below the parent's top and links its start and end to the parent,
 * centring it horizontally; one stateless object serves every call.
 */
package com.garbelio.help.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object HelpAccountClosureScreenHelpAccountClosureScreenClosure1x1x1 : (ConstrainScope) -> Unit {
    private fun ConstrainScope.applyTopConstraints() {
        top.linkTo(parent.top, margin = 24.dp)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.applyTopConstraints()
    }
}
