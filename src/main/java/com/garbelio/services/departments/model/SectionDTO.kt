/*
 * Named section holding a list of categories within a department.
 */
package com.garbelio.services.departments.model

class SectionDTO(
    var sectionName: String = "",
    var categories: List<CategoryDTO> = listOf()
)
