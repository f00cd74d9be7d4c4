package com.garbelio.domain.repository.homescreen.amplience

import com.garbelio.services.homescreen.amplience.data.ImageDTO

/**
 * Images are served from this host or from the alternative host chosen in mapAmplienceImageUrl.
 */
const val DEFAULT_HOST = "https://cdn.media.amplience.net"

const val DYNAMIC_LINK_HOST = "https://sd.a.bigcontent.io"
const val STATIC_PATH = "/v1/static/"

const val ANDROID_EXTENSION = ".webp"

/**
 * Creates a URL with the correct format required to append the next image/video parameter to the complete URL.
 * Eg. "https://*host*/*path*.webp" -> "https://*host*/*path*.webp?"
 * or "https://*host*/*path*.webp?*parameters*" -> "https://*host*/*path*.webp?*parameters*&"
 */
internal fun String.getUrlFormatLink(): String? {
    return if (isNotEmpty()) {
        // Ending in ".webp" means no query has started yet, so "?" opens one; otherwise parameters
        // are assumed present and "&" joins the next. An empty string gives null.
        if (this.endsWith(ANDROID_EXTENSION)) "$this?" else "$this&"
    } else {
        null
    }
}

/**
 * Takes the values provided in the GIF image DTO and returns the complete URL to be appended to with transformation/language/platform parameters
 */
fun ImageDTO?.mapAmplienceGifUrl(): String? {
    this?.name?.takeIf { !it.isNullOrEmpty() }?.let {
        // GIFs ignore defaultHost and endpoint and are built from DYNAMIC_LINK_HOST, STATIC_PATH
        // and name.
        return "$DYNAMIC_LINK_HOST$STATIC_PATH$name"
    }

    return null
}

/**
 * Takes the values provided in the image DTO and returns the complete URL to be appended to with transformation/language/platform parameters
 */
fun ImageDTO?.mapAmplienceImageUrl(): String? {
    this?.name?.takeIf { !it.isNullOrEmpty() }?.let {
        val host = if (this.defaultHost == DEFAULT_HOST) {
            "https://images.shop.example"
        } else {
            DEFAULT_HOST
        }
        // Example: endpoint "shop" and name "banner" give "<host>/i/shop/banner.webp".
        return "$host/i/$endpoint/$name.webp"
    }

    return null
}
