/*
 * Declares the contract for holding try-on response data: storing a response, rebuilding its
 * product looks, and resolving an EAN to a shade name.
 */
package com.garbelio.selverel.repository

import com.garbelio.selverel.model.SelverelProductData
import com.garbelio.selverel.model.SelverelProductLook
import com.garbelio.selverel.model.SelverelResponse

interface ISelverelARRepository {
    fun setSelverelProductLooks()
    fun updateSelverelData(data: SelverelResponse)
    fun getShadeByEan(ean: String): String
    val selverelProductLooks: List<SelverelProductLook>
    val productData: SelverelProductData
}
