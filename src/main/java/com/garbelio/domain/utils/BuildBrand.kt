package com.garbelio.domain.utils

/**
 * Brands the app can be built as.
 */
enum class BuildBrand {
    /**
     * The brand property in BuildUtils selects which one is active.
     */
    VERY, LW, VERY_IE
}
