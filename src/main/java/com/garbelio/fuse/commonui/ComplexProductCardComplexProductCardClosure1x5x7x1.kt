/*
 * Supplies a constrain block that places a child under reference, aligns it with alignReference's
 * start, and keeps it in the layout only when a TaggstarMessage is present.
 */
package com.garbelio.fuse.commonui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Visibility
import com.garbelio.domain.model.taggstar.TaggstarMessage

internal class ComplexProductCardComplexProductCardClosure1x5x7x1(
    private val reference: ConstrainedLayoutReference,
    private val alignReference: ConstrainedLayoutReference,
    private val message: TaggstarMessage?,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.constrainMessageVisibility()
    }

    private fun ConstrainScope.constrainMessageVisibility() {
        top.linkTo(reference.bottom)
        start.linkTo(alignReference.start)
        // A null message gives Gone, so the child takes no space in the layout.
        visibility = if (message == null) Visibility.Gone else Visibility.Visible
    }
}
