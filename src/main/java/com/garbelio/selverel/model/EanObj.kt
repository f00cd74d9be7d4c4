/*
 * Holds one EAN with its SKU, shade name and stock, all as strings.
 */
package com.garbelio.selverel.model

data class EanObj (
    val ean: String,
    val sku: String,
    val shadeName: String,
    val stock: String
)
