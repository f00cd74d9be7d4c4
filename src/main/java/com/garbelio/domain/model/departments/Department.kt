/*
 * Holds a department with its sections; identity compares dimension, content compares name and
 * image.
 */
package com.garbelio.domain.model.departments

import com.garbelio.data.externalconfig.IDepartmentEntity

data class Department(
    val dimension: String,
    val name: String,
    val url: String,
    val image: String,
    val sections: List<Section>,
    var screenPosition: String = ""
) : IDepartmentEntity {
    /**
     * Sections, url and screenPosition are ignored, so a change only there counts as unchanged
     * content.
     */
    override fun isContentTheSame(newItem: IDepartmentEntity) =
        newItem is Department
                && newItem.name == name
                && newItem.image == image

    override fun isItemTheSame(newItem: IDepartmentEntity) =
        newItem is Department && newItem.dimension == dimension
}
