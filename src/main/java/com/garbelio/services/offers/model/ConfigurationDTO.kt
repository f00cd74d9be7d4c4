/*
 * An offers configuration with an optional list title, which is null when absent.
 */
package com.garbelio.services.offers.model

data class ConfigurationDTO(
    val listTitle: String? = null
)
