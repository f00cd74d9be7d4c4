package com.garbelio.database.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id defaults to an empty string, so wishlists built without one collide on the primary key.
 */
@Entity(tableName = "sfl_wishlist")
class SflWishlistData constructor(
    @PrimaryKey
    var id: String = "",
    var name: String = "",

    /**
     * The timestamp (in [System.currentTimeMillis]) when the data was last synced with the server.
     * Null by default.
     */
    @ColumnInfo(name = "synced_at")
    var syncedAt: Long? = null,

    /**
     * The timestamp (in [System.currentTimeMillis]) when the data was last updated in the database.
     * The initial value is set to the time the object was first instantiated.
     */
    @ColumnInfo(name = "updated_at")
    var updatedAt: Long = System.currentTimeMillis()
)
