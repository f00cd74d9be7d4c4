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
        g().linkTo(reference.a())
        f().linkTo(alignReference.d())
        visibility = if (message == null) Visibility.Companion.a() else Visibility.Companion.c()
    }
}
