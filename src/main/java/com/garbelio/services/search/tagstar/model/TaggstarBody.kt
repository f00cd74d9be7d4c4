/*
 * Request body for the category-visit call; category defaults to "-" and products to an empty
 * list.
 */
package com.garbelio.services.search.tagstar.model

data class TaggstarBody(
    val visitor: Visitor,
    val category: String = "-",
    var products: List<String> = emptyList(),
    val experience: Experience,
)
