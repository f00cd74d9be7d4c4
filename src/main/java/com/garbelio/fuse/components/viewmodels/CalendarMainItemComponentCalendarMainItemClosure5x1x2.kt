/*
 * Sets an element's accessibility content description from the shared text reference, read when
 * the semantics block runs. The cast requires that reference to hold a non-null String.
 */
package com.garbelio.fuse.components.viewmodels

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import java.util.concurrent.atomic.AtomicReference

class CalendarMainItemComponentCalendarMainItemClosure5x1x2(private val text: AtomicReference<String?>) : (SemanticsPropertyReceiver) -> Unit{

    override fun invoke(receiver : SemanticsPropertyReceiver) = receiver.applyText()

    fun SemanticsPropertyReceiver.applyText() {
        contentDescription = text.get() as String
    }

}
