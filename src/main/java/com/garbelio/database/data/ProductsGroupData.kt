/*
 * Room table row for a product group, keyed by gId; both fields required.
 */
package com.garbelio.database.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "product_group")
class ProductsGroupData @JvmOverloads constructor(
    @PrimaryKey
    var gId: String,
    var name: String,
)
