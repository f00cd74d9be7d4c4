/*
 * Holds a save action as a plain string.
 */
package com.garbelio.domain.analytics

data class ProductSaveInfo(
    val action: String = ""
) {
    /**
     * True only when action is exactly "added", with matching case.
     */
    val isAdded
        get() = action == "added"
}
