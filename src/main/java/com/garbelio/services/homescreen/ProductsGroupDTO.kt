/*
 * Named group of product summaries, listed under productSuggestions in the home-screen response.
 */
package com.garbelio.services.homescreen

class ProductsGroupDTO(
    val id: String,
    val attributes: Attributes
) {
    class Attributes(
        val name: String,
        val products: List<ProductSummaryDTO>
    )
}
