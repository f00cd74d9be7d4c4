/*
 * Groups categories under a section name, the only field either comparison checks.
 */
package com.garbelio.domain.model.departments

import com.garbelio.data.externalconfig.IDepartmentEntity

data class Section(
    val name: String,
    val categories: List<Category>
) : IDepartmentEntity {

    /**
     * The categories list is ignored, so edits inside it never change this result.
     */
    override fun isContentTheSame(newItem: IDepartmentEntity) =
        newItem is Section && name == newItem.name

    override fun isItemTheSame(newItem: IDepartmentEntity) =
        newItem is Section && name == newItem.name
}
