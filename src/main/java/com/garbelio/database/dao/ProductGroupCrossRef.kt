package com.garbelio.database.dao

import androidx.room.Entity

@Entity
data class ProductGroupCrossRef(
  val gId: String,
  val pId: String,
  val orderIndex: Int
)
