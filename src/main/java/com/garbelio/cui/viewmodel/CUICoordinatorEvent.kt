/*
 * Events a screen sends to its coordinator: open external content, dial a phone link, or open
 * modal or transaction content.
 */
package com.garbelio.cui.viewmodel

import com.garbelio.cui.navigation.CoordinatorEvent

sealed class CUICoordinatorEvent : CoordinatorEvent {
    data class SelectedExternalContent(val url: String) : CUICoordinatorEvent()

    data class SelectedPhoneLink(val number: String) : CUICoordinatorEvent()

    /**
     * The callback receives a Boolean outcome once the modal flow finishes, so the sender can
     * react to it.
     */
    data class SelectedModalContent(val url: String, val resultCallback: (Boolean) -> Unit) : CUICoordinatorEvent()

    data class SelectedTransaction(val url: String, val resultCallback: (Boolean) -> Unit) : CUICoordinatorEvent()
}
