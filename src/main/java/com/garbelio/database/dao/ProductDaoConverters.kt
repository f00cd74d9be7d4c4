/*
 * Room type converters that store a PriceData as one comma-separated text column and rebuild it on
 * read; both directions return null for null input.
 */
package com.garbelio.database.dao

import androidx.room.TypeConverter
import com.garbelio.database.data.PriceData

class ProductDaoConverters {
    companion object {
        @JvmStatic
        @TypeConverter
        fun fromStringToPrice(value: String?): PriceData? {
            return value?.let { priceStr ->
                val split = priceStr.split(",")

                // Fields are read by position as price, priceTo, wasPrice, wasPriceTo, the order
                // fromPriceToString writes; a missing trailing field becomes 0, so "12.5,15" gives
                // wasPrice 0, and a non-numeric field makes toFloat throw.
                val price = split.getOrElse(0) { "0" }.toFloat()
                val priceTo = split.getOrElse(1) { "0" }.toFloat()
                val wasPrice = split.getOrElse(2) { "0" }.toFloat()
                val wasPriceTo = split.getOrElse(3) { "0" }.toFloat()

                PriceData(wasPrice, wasPriceTo, price, priceTo)
            }
        }

        @JvmStatic
        @TypeConverter
        fun fromPriceToString(price: PriceData?): String? {
            return price?.let { priceData ->
                listOf(priceData.price, priceData.priceTo, priceData.wasPrice, priceData.wasPriceTo)
                    .joinToString(",") { it.toString() }
            }
        }
    }
}
