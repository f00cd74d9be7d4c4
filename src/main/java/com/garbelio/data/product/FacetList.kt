/*
 * Moshi model of a facet and its values; mapToEntity turns it into a Filter.
 */
package com.garbelio.data.product

import com.squareup.moshi.Json

data class FacetList(
    @Json(name = "id") var id: String,
    @Json(name = "name") var name: String,
    @Json(name = "type") var facetType: String,
    @Json(name = "values") var values: List<FacetValues> = emptyList()
) {
    /**
     * Each value becomes a FilterOption whose parentId is this facet's id, and the type string is
     * resolved through FilterType.getFilterType.
     */
    fun mapToEntity(): Filter = Filter(
        id = id,
        name = name,
        filterType = FilterType.getFilterType(facetType),
        filterOptions = values.map { facetValue ->
            FilterOption(
                id = facetValue.id,
                name = facetValue.name,
                count = facetValue.count,
                parentId = id
            )
        }
    )
}
