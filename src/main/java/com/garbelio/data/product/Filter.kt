package com.garbelio.data.product

/**
 * Every field has a default, so Filter() yields an empty MULTIPLE filter.
 */
data class Filter(
    /* The id of the filter */
    var id: String = "",
    /* The name of the filter */
    var name: String = "",
    /* The type of filter, MULTIPLE by default */
    var filterType: FilterType = FilterType.MULTIPLE,
    /* The list of filter options for the filter */
    var filterOptions: List<FilterOption> = emptyList(),
)
