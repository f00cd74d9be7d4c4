package com.garbelio.database.dao

import androidx.room.Entity

@Entity(tableName = "product_group_ref")
data class ProductGroupCrossRef(
  val gId: String,
  val pId: String,
  val orderIndex: Int
)
