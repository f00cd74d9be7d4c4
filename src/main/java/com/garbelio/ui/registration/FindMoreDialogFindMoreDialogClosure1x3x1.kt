/*
 * Supplied as a constrainAs lambda; invoke passes the scope to the method below, which sets three
 * anchors and no bottom link.
 */
package com.garbelio.ui.registration

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class FindMoreDialogFindMoreDialogClosure1x3x1(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    fun constrainTopAndBottomToReference(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // The start edge sits 16 dp past the reference's end, so the item follows it
            // horizontally.
            start.linkTo(reference.end, 16.dp)
            top.linkTo(parent.top)
            end.linkTo(parent.end)
        }
    }

    override fun invoke(p1: ConstrainScope) {
        constrainTopAndBottomToReference(p1)
    }
}
