/*
 * Junction table row linking group gId to product pId, with an orderIndex per pair.
 */
package com.garbelio.database.dao

import androidx.room.Entity

@Entity(tableName = "product_group_ref", primaryKeys = ["gId", "pId"])
data class ProductGroupCrossRef(
  val gId: String,
  val pId: String,
  val orderIndex: Int
)
