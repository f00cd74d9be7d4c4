package com.garbelio.data.externalconfig

/**
 * Represents the sort order for the native PLP
 */
data class NativePLPSortOrder(
    val displayName: String = "",
    val sortBy: String = "",
    val sortOrder: String = "",
    var accessibilityLabel: String? = null
)
