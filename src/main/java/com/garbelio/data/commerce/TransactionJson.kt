/*
 * An immutable pair of an id and a quantity, compared by both values.
 */
package com.garbelio.data.commerce

data class TransactionJson(val id: String, val quantity: Int)
