/*
 * Converts between stored continue-browsing rows and domain items in both directions. A round trip
 * keeps only the category's dimension, name and url: count and showCount are not stored, and
 * createdAt is set on the way in but not read back.
 */
package com.garbelio.domain.repository.departments

import com.garbelio.database.data.ContBrowsingCategoryData
import com.garbelio.database.data.ContinueBrowsingData
import com.garbelio.domain.model.departments.Category
import com.garbelio.domain.model.departments.ContinueBrowsingItem

fun ContinueBrowsingData.mapToData(): ContinueBrowsingItem {
    return ContinueBrowsingItem(category.mapToEntity(), deptName)
}

/**
 * Stored rows carry no count, so count is fixed at 0 and hidden.
 */
fun ContBrowsingCategoryData.mapToEntity(): Category {
    return Category(
        dimension = dimension,
        name = name,
        url = url,
        count = 0,
        showCount = false
    )
}

fun Category.mapToData(): ContBrowsingCategoryData {
    return ContBrowsingCategoryData(
        dimension = dimension,
        name = name,
        url = url
    )
}

fun ContinueBrowsingItem.mapToEntity(): ContinueBrowsingData {
    return ContinueBrowsingData(
        createdAt = System.currentTimeMillis(),
        category = this.category.mapToData(),
        deptName = deptName
    )
}
