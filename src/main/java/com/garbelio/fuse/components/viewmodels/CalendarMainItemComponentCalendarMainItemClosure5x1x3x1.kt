/*
 * Pins an element to all four parent edges with filled width. It shows the element only in the
 * tap-to-reveal state and hides it otherwise. The tile state is fixed at construction, while the
 * visibility reference is read on each invocation.
 */
package com.garbelio.fuse.components.viewmodels

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.garbelio.domain.model.home.amplience.calendar.CalendarMainItemComponent
import java.util.concurrent.atomic.AtomicReference

class CalendarMainItemComponentCalendarMainItemClosure5x1x3x1(
    private val mainTileState: CalendarMainItemComponent,
    private val visibility: AtomicReference<Visibility?>,
) : (ConstrainScope) -> Unit {

    override fun invoke(p1: ConstrainScope) = constrainConditionalVisibility(p1)

    private fun constrainConditionalVisibility(constrainAs: ConstrainScope) =
        with(constrainAs){
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
            // The qualified this reaches the class's reference, because plain visibility here is
            // the scope's property. For example, TAP_TO_REVEAL with the reference holding Visible
            // shows the element, while COMING_SOON gives Gone even though its reference also holds
            // Visible.
            visibility = if(mainTileState == CalendarMainItemComponent.TAP_TO_REVEAL) {
                this@CalendarMainItemComponentCalendarMainItemClosure5x1x3x1.visibility.get() as Visibility
            } else {
                Visibility.Gone
            }
        }
}
