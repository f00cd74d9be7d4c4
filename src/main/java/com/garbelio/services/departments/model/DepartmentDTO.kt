/*
 * Mutable department entry whose sections each hold their own category list.
 */
package com.garbelio.services.departments.model

class DepartmentDTO(
    var dimension: String = "",
    var name: String = "",
    var url: String = "",
    var imageLink: String = "",
    var sections: List<SectionDTO> = listOf()

)
