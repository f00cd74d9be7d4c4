/*
 * Holds an optional list of layout strings, which is null when none is given.
 */
package com.garbelio.services.config.model

class PlpRecsDTO(
    val layout: List<String>? = null
)
