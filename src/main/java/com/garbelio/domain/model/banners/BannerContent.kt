/*
 * Holds one banner's identifiers, media links and text.
 */
package com.garbelio.domain.model.banners

/**
 * Every field defaults to an empty string, and only screenPosition is var, so it can be set after
 * construction.
 */
data class BannerContent(
        val id: String = "",
        val tracking: String = "",
        val imageUrl: String = "",
        val videoUrl: String = "",
        val linkUrl: String = "",
        val title: String = "",
        val subtitle: String = "",
        val copy: String = "",
        var screenPosition: String = ""
)
