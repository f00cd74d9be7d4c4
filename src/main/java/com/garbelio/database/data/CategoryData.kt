/*
 * Room entity for a category; section holds the owning SectionData id used by
 * SectionCategoriesRelationship, defaulting to -1.
 */
package com.garbelio.database.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "categories")
class CategoryData(
    @PrimaryKey var id: Long? = null,
    var dimension: String = "",
    var name: String = "",
    var url: String = "",
    var count: Int = 0,
    var showCount: Boolean = false,
    var section: Long = -1L
)
