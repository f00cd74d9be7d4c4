/*
 * Room entity for one continue-browsing entry: a createdAt value stored in the created_at column,
 * a department name, and the embedded ContBrowsingCategoryData columns dimension, name and url.
 */
package com.garbelio.database.data

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "continue_browsing")
class ContinueBrowsingData(
    @PrimaryKey
    var id: Long? = null,
    @ColumnInfo(name = "created_at")
    val createdAt: Long,
    val deptName: String,
    @Embedded
    val category: ContBrowsingCategoryData
)
