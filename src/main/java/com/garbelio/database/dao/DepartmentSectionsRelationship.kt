/*
 * Room result pairing a department row with every section whose department column equals the
 * department's dimension value. Each section is loaded as a SectionCategoriesRelationship, and the
 * list is empty when none match.
 */
package com.garbelio.database.dao

import androidx.room.Embedded
import androidx.room.Relation

import com.garbelio.database.data.DepartmentData
import com.garbelio.database.data.SectionData

class DepartmentSectionsRelationship {
    @Embedded
    lateinit var department: DepartmentData

    @Relation(
        entity = SectionData::class,
        entityColumn = "department",
        parentColumn = "dimension"
    )
    var sections: List<SectionCategoriesRelationship> = emptyList()
}
