/*
 * Supplies a constrain block that puts a child below one of two references, chosen by useFirst,
 * aligns it to the parent's start, and shows it or removes it according to the visible flag.
 */
package com.garbelio.fuse.commonui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Visibility

internal class ComplexProductCardComplexProductCardClosure1x5x17x1(
    private val useFirst: Boolean,
    private val reference: ConstrainedLayoutReference,
    private val fallback: ConstrainedLayoutReference,
    private val visible: Boolean,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.constrainToChosenReference()
    }

    private fun ConstrainScope.constrainToChosenReference() {
        // Only the top anchor switches between the two references; the start edge always follows
        // the parent.
        top.linkTo((if (useFirst) reference else fallback).bottom)
        start.linkTo(parent.start)
        visibility = if (visible) Visibility.Visible else Visibility.Gone
    }
}
