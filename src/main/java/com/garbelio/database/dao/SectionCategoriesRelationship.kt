/*
 * Room query result joining a SectionData with the CategoryData rows whose section column equals
 * the section's id; categories starts empty.
 */
package com.garbelio.database.dao

import androidx.room.Embedded
import androidx.room.Relation
import com.garbelio.database.data.CategoryData
import com.garbelio.database.data.SectionData

class SectionCategoriesRelationship {
    @Embedded
    lateinit var section: SectionData

    @Relation(parentColumn = "id", entityColumn = "section")
    var categories: List<CategoryData> = listOf()
}
