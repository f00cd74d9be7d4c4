/*
 * One cart line: a product, its quantity and a subtotal stored as given.
 */
package com.garbelio.data.commerce

data class CommerceLineItem(
    val product: CommerceProduct,
    val quantity: Int,
    val subtotal: Float
)
