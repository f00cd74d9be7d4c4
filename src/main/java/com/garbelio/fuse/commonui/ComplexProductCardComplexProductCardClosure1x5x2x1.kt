package com.garbelio.fuse.commonui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ComplexProductCardComplexProductCardClosure1x5x2x1(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.applySpacingConstraints()
    }

    private fun ConstrainScope.applySpacingConstraints() {
        g().linkTo(reference.e(), margin = 8.dp)
        c().linkTo(reference.b(), margin = 8.dp)
    }
}
