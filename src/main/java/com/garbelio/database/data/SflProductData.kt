/*
 * Room row for a product saved to a wishlist, carrying deleted and synced flags.
 */
package com.garbelio.database.data

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Keyed by pId plus wishlist_id, so a pId may appear once per wishlist.
 */
@Entity(tableName = "sfl_product", primaryKeys = ["pId", "wishlist_id"])
class SflProductData constructor(
    var pId: String = "",
    @ColumnInfo(name = "wishlist_id")
    var wishlistId: String = "default",
    var productId: String = "",
    var name: String = "",
    var brand: String = "",
    var quantity: Int = 0,
    var images: List<String> = listOf(),
    var deleted: Boolean = false,
    var synced: Boolean = false,
    @ColumnInfo(name = "added_at")
    var addedAt: Long = System.currentTimeMillis()
)
