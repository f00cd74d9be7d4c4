package com.garbelio.database.data

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class ContinueBrowsingData(
    @PrimaryKey
    var id: Long? = null,
    @ColumnInfo
    val createdAt: Long,
    val deptName: String,
    @Embedded
    val category: ContBrowsingCategoryData
)
