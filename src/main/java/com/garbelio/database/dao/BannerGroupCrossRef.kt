package com.garbelio.database.dao

import androidx.room.Entity

@Entity(primaryKeys = ["gId", "bId"])
data class BannerGroupCrossRef(val gId: String, val bId:String, val orderIndex: Int)
