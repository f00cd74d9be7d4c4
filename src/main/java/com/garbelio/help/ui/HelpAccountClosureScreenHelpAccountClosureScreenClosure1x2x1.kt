/*
 * Places a composable 40dp below the bottom edge of the reference given to the constructor, and
 * links its start and end to the parent so it sits horizontally centred; invoke only applies these
 * three links.
 */
package com.garbelio.help.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class HelpAccountClosureScreenHelpAccountClosureScreenClosure1x2x1(
    private val linkedTo: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    private fun ConstrainScope.applyAnchoredConstraints() {
        top.linkTo(linkedTo.bottom, margin = 40.dp)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.applyAnchoredConstraints()
    }
}
