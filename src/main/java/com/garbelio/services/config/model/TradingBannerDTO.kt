/*
 * Holds read-only banner strings, each empty by default.
 */
package com.garbelio.services.config.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * This is a plain class rather than a data class, so equality is by identity and there is no
 * copy().
 */
@Keep
class TradingBannerDTO(
    val imageURL: String = "",
    val pageURL: String = "",
    val dimension: String = "",
    val contentDescription: String = "",
    val tag: String = ""
) : Serializable
