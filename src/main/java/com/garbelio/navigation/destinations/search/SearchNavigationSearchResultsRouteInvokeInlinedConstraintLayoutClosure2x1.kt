/*
 * Wraps a ConstraintLayout Measurer in a semantics lambda that assigns the measurer as the
 * receiver's designInfoProvider, exposing the layout's design information through the semantics
 * tree.
 */
package com.garbelio.navigation.destinations.search

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class SearchNavigationSearchResultsRouteInvokeInlinedConstraintLayoutClosure2x1(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {

    override operator fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
