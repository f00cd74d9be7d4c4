/*
 * Pins an element to all four parent edges with filled height and sets its visibility to whatever
 * the shared reference holds when the block runs.
 */
package com.garbelio.fuse.components.viewmodels

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import java.util.concurrent.atomic.AtomicReference

class CalendarMainItemComponentCalendarMainItemClosure5x1x4(private val visibility: AtomicReference<Visibility?>) : (ConstrainScope) -> Unit {

    override fun invoke(p1: ConstrainScope) = constrainVisibility(p1)

    private fun constrainVisibility(constrainAs: ConstrainScope) =
        with(constrainAs){
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
            height = Dimension.fillToConstraints
            // The qualified this picks the class's reference over the scope's own visibility
            // property. The cast requires a non-null value there.
            visibility = this@CalendarMainItemComponentCalendarMainItemClosure5x1x4.visibility.get() as Visibility
        }
}
