/*
 * Offers configuration that holds only the title text for the list screen.
 */
package com.garbelio.domain.model.offers

data class Configuration(
    val listScreenTitle: String
)
