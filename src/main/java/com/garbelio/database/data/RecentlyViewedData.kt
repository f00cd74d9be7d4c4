/*
 * Room table row recording a user's view of a product; timestamp defaults to creation time in
 * epoch milliseconds.
 */
package com.garbelio.database.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "recently_viewed")
class RecentlyViewedData constructor(

    @PrimaryKey
    var id: Int = 0,

    var user: String = "",
    var timestamp: Long = System.currentTimeMillis(),
    var productId: String = ""

)
