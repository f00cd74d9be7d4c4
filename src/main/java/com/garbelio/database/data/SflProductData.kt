package com.garbelio.database.data

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity
class SflProductData constructor(
    var pId: String = "",
    @ColumnInfo
    var wishlistId: String = "default",
    var productId: String = "",
    var name: String = "",
    var brand: String = "",
    var quantity: Int = 0,
    var images: List<String> = listOf(),
    var deleted: Boolean = false,
    var synced: Boolean = false,
    @ColumnInfo
    var addedAt: Long = System.currentTimeMillis()
)
