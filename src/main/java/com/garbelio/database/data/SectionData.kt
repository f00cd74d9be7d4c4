/*
 * Room row for a section, keyed by a required Long id; other fields default empty.
 */
package com.garbelio.database.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "sections")
class SectionData constructor(

    @PrimaryKey
    var id: Long,
    var sectionName: String = "",
    var department: String = ""
)
