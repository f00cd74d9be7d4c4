/*
 * Pairs four-level nested product maps, whose innermost keys may be null, with a version string.
 */
package com.garbelio.selverel.model

data class ArData(
    val products: Map<String, Map<String, Map<String, Map<String?, Any>>>>,
    val cmsVersion: String
)
