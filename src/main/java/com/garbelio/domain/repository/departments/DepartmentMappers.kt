/*
 * Maps department data three ways: network DTOs to database rows, joined database relationships to
 * domain models, and plain rows to models. DTOs carry no ordering or ids, so callers pass the
 * position or index each row gets. Sections and categories are linked by numeric ids derived from
 * those indices.
 */
package com.garbelio.domain.repository.departments

import com.garbelio.database.dao.DepartmentSectionsRelationship
import com.garbelio.database.dao.SectionCategoriesRelationship
import com.garbelio.database.data.CategoryData
import com.garbelio.database.data.DepartmentData
import com.garbelio.database.data.SectionData
import com.garbelio.domain.model.departments.Category
import com.garbelio.domain.model.departments.Department
import com.garbelio.domain.model.departments.Section
import com.garbelio.services.departments.model.CategoryDTO
import com.garbelio.services.departments.model.DepartmentDTO
import com.garbelio.services.departments.model.SectionDTO

/**
 * An empty dimension falls back to the name. For example, dimension "" with name "Shoes" stores
 * "Shoes".
 */
fun DepartmentDTO.mapToData(order: Int): DepartmentData {
    return DepartmentData(
        dimension = dimension.ifEmpty { name },
        name = name,
        url = url,
        imageLink = imageLink,
        displayOrder = order
    )
}

fun DepartmentSectionsRelationship.mapToEntity(): Department {
    return Department(
        dimension = department.dimension,
        name = department.name,
        url = department.url,
        image = department.imageLink,
        sections = sections.map { it.mapToEntity() }
    )
}

/**
 * The index becomes the section row id, so each section needs a distinct index. The department
 * string ties the row to its department.
 */
fun SectionDTO.mapToData(index: Int, department: String): SectionData {
    return SectionData(
        id = index.toLong(),
        sectionName = sectionName,
        department = department
    )
}

/**
 * section is stored as the parent section's id. It is the same Long that SectionDTO.mapToData
 * derives from its index.
 */
fun CategoryDTO.mapToData(section: Int): CategoryData {
    return CategoryData(
        section = section.toLong(),
        dimension = dimension,
        name = name,
        url = url,
        count = count,
        showCount = showCount
    )
}

/**
 * sections defaults to empty, so a department row can be mapped without its sections loaded.
 */
fun DepartmentData.mapToEntity(sections: List<Section> = emptyList()): Department {
    return Department(
        dimension = dimension,
        name = name,
        url = url,
        image = imageLink,
        sections = sections
    )
}

fun SectionCategoriesRelationship.mapToEntity(): Section {
    return Section(
        name = section.sectionName,
        categories = categories.map { it.mapToEntity() }
    )
}

/**
 * Unlike the continue-browsing mapping, this keeps the stored count and showCount.
 */
fun CategoryData.mapToEntity(): Category {
    return Category(
        dimension = dimension,
        name = name,
        url = url,
        count = count,
        showCount = showCount
    )
}
