package com.garbelio.database.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class SflWishlistData constructor(
    @PrimaryKey
    var id: String = "",
    var name: String = "",

    /**
     * The timestamp (in [System.currentTimeMillis]) when the data was last synced with the server.
     * Null by default.
     */
    @ColumnInfo
    var syncedAt: Long? = null,

    /**
     * The timestamp (in [System.currentTimeMillis]) when the data was last updated in the database.
     * The initial value is set to the time the object was first instantiated.
     */
    @ColumnInfo
    var updatedAt: Long = System.currentTimeMillis()
)
