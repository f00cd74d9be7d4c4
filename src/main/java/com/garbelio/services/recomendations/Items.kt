/*
 * Holds item numbers and product group ids for request options, both empty by default.
 */
package com.garbelio.services.recomendations

data class Items(
    val itemNumbers: List<String> = emptyList(),
    val productGroupIds: List<String> = emptyList(),
)
