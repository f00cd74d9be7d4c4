/*
 * Mutable filter choice with a count and parent id, defaulting to MULTIPLE.
 */
package com.garbelio.data.product

data class FilterOption(
    var id: String,
    var name: String,
    var count: Int,
    var parentId: String,
    var type: FilterType = FilterType.MULTIPLE
)
