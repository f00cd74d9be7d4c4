/*
 * Room table row for a product summary, keyed by pId; every field has a default, with price set to
 * a PriceData of zeros.
 */
package com.garbelio.database.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "product_summary")
class ProductSummaryData constructor(
    @PrimaryKey
    var pId: String = "",
    var clickUrl: String = "",
    var brand: String = "",
    var description: String = "",
    var price: PriceData? = PriceData(),
    var imageUrl: String = "",
    var linkUrl: String = ""
)
