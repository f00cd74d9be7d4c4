/*
 * Pairs a category with the name of the department it was browsed under.
 */
package com.garbelio.domain.model.departments

data class ContinueBrowsingItem(
    val category: Category,
    val deptName: String
)
