/*
 * Mutable category entry with a count and a flag for showing that count.
 */
package com.garbelio.services.departments.model

class CategoryDTO(
    var dimension: String = "",
    var name: String = "",
    var url: String = "",
    var count: Int = 0,
    var showCount: Boolean = false
)
