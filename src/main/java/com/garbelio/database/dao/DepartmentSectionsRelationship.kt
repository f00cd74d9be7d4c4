package com.garbelio.database.dao

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

import com.garbelio.database.data.DepartmentData

class DepartmentSectionsRelationship {
    @Embedded
    lateinit var department: DepartmentData

    @Relation(
        entity = SectionCategoriesRelationship::class,
        entityColumn = "secId",
        parentColumn = "dId",
        associateBy = Junction(
            value = DepartmentSectionCrossREf::class,
            parentColumn = "dId",
            entityColumn = "secId"
        )
    )
    var sections: List<SectionCategoriesRelationship> = emptyList()
}
