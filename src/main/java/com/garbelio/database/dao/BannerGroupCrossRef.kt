/*
 * Join row pairing a banner group with a banner and its position; each (gId, bId) pair is unique.
 */
package com.garbelio.database.dao

import androidx.room.Entity

@Entity(tableName = "banner_group_ref", primaryKeys = ["gId", "bId"])
data class BannerGroupCrossRef(val gId: String, val bId:String, val orderIndex: Int)
