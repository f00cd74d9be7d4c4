/*
 * Holds a current and a previous price range and formats each amount as brand-currency text
 * through the shared valueString helper. The four strings are built once at construction, while
 * isSale and priceSaved compare the raw floats.
 */
package com.garbelio.domain.model.product

import com.garbelio.domain.utils.BRAND_LOCALE
import java.text.NumberFormat

data class OldPrice(
    val wasPrice: Float = 0f,
    val wasPriceTo: Float = 0f,
    val price: Float = 0f,
    val priceTo: Float = 0f
) {

    /**
     * Declared in the class body, so these cached strings are left out of equals, hashCode and
     * toString.
     */
    private val wasPriceString = valueString(wasPrice)
    private val wasPriceToString = valueString(wasPriceTo)
    private val priceString = valueString(price)
    private val priceToString = valueString(priceTo)

    fun isSale(): Boolean {
        return price < wasPrice
    }

    fun priceSaved(): String {
        // For example, wasPrice 10 and price 7.5 give the formatted 2.5 difference.
        return if (isSale()) valueString(wasPrice - price) else "£0"
    }

    fun getPriceString() = priceString
    fun getPriceToString() = priceToString
    fun getWasPriceString() = wasPriceString
    fun getWasPriceToString() = wasPriceToString

    companion object {
        private val currencyFormat = NumberFormat.getCurrencyInstance(BRAND_LOCALE)

        // Formats in the brand currency; zero gives an empty string, whole amounts drop the decimals.
        fun valueString(value: Float): String {
            return when {
                value == 0f -> ""
                // Fractional amounts, such as 12.5 minus 12, take this branch; whole amounts such
                // as 12 drop everything from the decimal point.
                value - value.toInt() != 0f -> currencyFormat.format(value).removeSuffix(".00")
                else -> currencyFormat.format(value).substringBefore(".")
            }
        }
    }
}
