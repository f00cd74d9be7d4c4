/*
 * Holds one browsable category and compares it with other department entities, matching identity
 * by dimension and content by the shown fields.
 */
package com.garbelio.domain.model.departments

import com.garbelio.data.externalconfig.IDepartmentEntity

data class Category(
    val dimension: String,
    val name: String,
    val url: String,
    val count: Int,
    val showCount: Boolean
) : IDepartmentEntity {
    /**
     * url and showCount are not compared, so a change only there reads as unchanged content.
     */
    override fun isContentTheSame(newItem: IDepartmentEntity): Boolean =
        newItem is Category
                && dimension == newItem.dimension
                && name == newItem.name
                && count == newItem.count

    override fun isItemTheSame(newItem: IDepartmentEntity): Boolean =
        newItem is Category && dimension == newItem.dimension
}
