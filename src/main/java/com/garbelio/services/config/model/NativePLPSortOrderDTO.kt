/*
 * Describes one sort option by its display name, sort key and direction.
 */
package com.garbelio.services.config.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Only accessibilityLabel may be null or reassigned.
 */
@Keep
data class NativePLPSortOrderDTO(
        val displayName: String,
        val sortBy: String,
        val sortOrder: String,
        var accessibilityLabel: String? = null
) : Serializable
