/*
 * Groups an optional ar string, reassignable ArData and fixed SelverelProductData into one
 * response value.
 */
package com.garbelio.selverel.model

data class SelverelResponse(
    var ar: String?,
    var data: ArData,
    val productData: SelverelProductData
)
