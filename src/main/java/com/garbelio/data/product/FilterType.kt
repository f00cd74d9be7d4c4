/*
 * Classifies facet type strings into two filter kinds.
 */
package com.garbelio.data.product

enum class FilterType(val type: String) {
    CATEGORY("category"),
    MULTIPLE("multiple");

    companion object {
        const val DEPARTMENTS_ID = "all"

        fun getFilterType(facetType: String): FilterType {
            // Only an exact, case-sensitive "category" match yields CATEGORY; anything else
            // becomes MULTIPLE.
            return if (facetType == CATEGORY.type) CATEGORY else MULTIPLE
        }
    }
}
