/*
 * Holds one product line for web analytics; every field has a default, and quantity defaults to 1.
 */
package com.garbelio.domain.analytics

data class ProductWebItem(
    val name: String = "",
    val catalogueID: String = "",
    val SKU : String = "",
    val unitPrice : Double = 0.00,
    val quantity: Int = 1,
    val itemCategory : String = "",
    val itemCategory2 : String = "",

    ) {
    val itemName: String
        get() {
            // An empty name falls back to catalogueID, e.g. name "" and catalogueID "A1" give
            // "A1".
            return if (name.isEmpty()) {
                catalogueID
            } else {
                name
            }
        }
}
