/*
 * Mutable range, 1 to 30 by default, plus a total amount starting at zero.
 */
package com.garbelio.domain.model.search

data class SearchAmountToggleParameters(
    var minimumBounds: Int = 1,
    var maximumBounds: Int = 30,
    var totalAmount: Int = 0,
)
