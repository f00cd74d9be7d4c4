/*
 * Semantics block that removes its node from the accessibility tree; it has no state, so the
 * single object instance is reused on every call.
 */
package com.garbelio.fuse.commonui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.hideFromAccessibility

internal object ComplexProductCardComplexProductCardClosure1x5x3x1x1 : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        semanticsPropertyReceiver.hideFromAccessibility()
    }
}
