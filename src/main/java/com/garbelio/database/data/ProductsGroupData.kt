package com.garbelio.database.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class ProductsGroupData @JvmOverloads constructor(
    @PrimaryKey
    var gId: String,
    var name: String,
)
