/*
 * Formats nullable current, previous and saving amounts as currency text for the brand locale, and
 * flags a sale only when the saving is above zero.
 */
package com.garbelio.domain.model.search

import com.garbelio.domain.utils.BRAND_LOCALE
import java.text.NumberFormat

data class ProductCardPrice(
    val current: Double? = null,
    val previous: Double? = null,
    val saving: Double? = null
) {

    val currentPrice: String
        get() = valueString(current)

    val previousPrice: String
        get() = valueString(previous)

    val savingPrice: String
        get() = valueString(saving)


    val isSale: Boolean
        get() = saving != null && saving > 0

    companion object {

        private val currencyFormat: NumberFormat =
            NumberFormat.getCurrencyInstance(BRAND_LOCALE)


        // Formats the value as currency, dropping the fraction for whole amounts; empty for null or zero.
        fun valueString(value: Double?): String {
            if (value == null || value == 0.0) {
                return ""
            }
            // Subtracting the truncated integer part tests for a fraction: 12.5 leaves 0.5 and
            // keeps its decimals, while 12.0 leaves 0.0 and is cut at the first period.
            return if (value - value.toInt() != 0.0) {
                currencyFormat.format(value).removeSuffix(".00")
            } else {
                currencyFormat.format(value).substringBefore(".")
            }
        }
    }
}
