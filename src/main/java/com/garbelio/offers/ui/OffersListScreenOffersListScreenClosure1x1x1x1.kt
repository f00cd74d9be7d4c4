/*
 * Constraint block that centers an element horizontally in the parent, places it 24dp below the
 * parent's top and sizes it to its content. Visibility is read from the offersType State on each
 * invoke: None makes the element Gone, and any other value shows it.
 */
package com.garbelio.offers.ui

import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.garbelio.domain.usecase.OffersTypeModel

internal class OffersListScreenOffersListScreenClosure1x1x1x1(val offersType: State<OffersTypeModel>) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top, margin = 24.dp)
            width = Dimension.wrapContent
            visibility = if (offersType.value != OffersTypeModel.None) {
                Visibility.Visible
            } else {
                Visibility.Gone
            }
        }
    }
}
