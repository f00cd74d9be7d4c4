/*
 * Groups selected items with their currency; both default to empty.
 */
package com.garbelio.domain.analytics

data class SelectItemWebEvent(
    val currency: String = "",
    val items: List<ItemWebEvent> = listOf(),
) {

}
