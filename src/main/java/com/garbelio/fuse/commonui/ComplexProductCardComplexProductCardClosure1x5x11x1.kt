/*
 * Hides the node it is applied to from accessibility services. invisibleToUser is an experimental
 * API, so the call needs the opt-in.
 */
package com.garbelio.fuse.commonui

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

internal object ComplexProductCardComplexProductCardClosure1x5x11x1 : (SemanticsPropertyReceiver) -> Unit {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.invisibleToUser()
    }
}
