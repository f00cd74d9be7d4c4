/*
 * Bundles a product's identifiers, pricing, stock and review text, all held as strings, with an
 * MFEMakeupLook value.
 */
package com.garbelio.selverel.model

import com.selverel.mfemakeupkit.effects.MFEMakeupLook

/**
 * Every field has a default, so SelverelProductLook() builds with empty strings and a fresh
 * MFEMakeupLook().
 */
data class SelverelProductLook(
    val ean: String = "",
    val sku: String = "",
    val shadeName: String = "",
    val stock: String = "",
    val brand: String = "",
    val productName: String = "",
    val price: String = "",
    val wasPrice: String = "",
    val amountSaved: String = "",
    val reviewScore: String = "",
    val look: MFEMakeupLook = MFEMakeupLook()
)
