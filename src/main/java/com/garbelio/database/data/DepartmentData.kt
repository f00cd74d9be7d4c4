/*
 * Room entity for a department, keyed by its dimension string, with a displayOrder that defaults
 * to 0.
 */
package com.garbelio.database.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "departments")
class DepartmentData(
    @PrimaryKey var dimension: String = "",
    var name: String = "",
    var url: String = "",
    var imageLink: String = "",
    var displayOrder: Int = 0
)
