/*
 * Room entity naming a banner group, keyed by its gId.
 */
package com.garbelio.database.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "banner_group")
class BannerGroupData(
    @PrimaryKey val gId: String,
    val name: String
)
