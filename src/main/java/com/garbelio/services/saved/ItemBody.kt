/*
 * Request body that names a single product, by productId.
 */
package com.garbelio.services.saved

data class ItemBody(
    var productId: String
)
