/*
 * Supplied as a constrainAs lambda that stacks a composable under the given reference; invoke only
 * delegates.
 */
package com.garbelio.ui.registration

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class FindMoreDialogFindMoreDialogClosure1x4x1(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    fun constrainTopToBottomAndBottomToReference(constrainAs: ConstrainScope) {
        with(constrainAs) {
            start.linkTo(parent.start)
            // Only the top follows the reference, 8 dp below its bottom; start and end both pin to
            // the parent, so a default-width item is centred horizontally.
            top.linkTo(reference.bottom, 8.dp)
            end.linkTo(parent.end)
        }
    }

    override fun invoke(p1: ConstrainScope) {
        constrainTopToBottomAndBottomToReference(p1)
    }
}
