/*
 * Converts the search service's results DTO into SearchContent, mapping each product and facet
 * through the repository's mapToEntity extensions.
 */
@file:JvmName("SearchMapperKt")

package com.garbelio.domain.model.search

import com.garbelio.domain.repository.search.search.mapToEntity
import com.garbelio.services.search.search.model.SearchResultsDTO

/**
 * Every field is read through safe calls, so a null response yields zero results, null products,
 * empty filters and null strings.
 */
fun SearchResultsDTO.mapToEntity(): SearchContent = with(searchResultsResponse) {
    SearchContent(
        totalAmount = this?.meta?.numResults ?: 0,
        products = this?.products?.map { product -> product.mapToEntity() },
        filters = this?.facetList?.map { it.mapToEntity() } ?: emptyList(),
        redirectUrl = this?.meta?.redirect?.data?.url,
        filtersTitle = this?.meta?.selectedCategory?.displayName,
        resultId = this?.meta?.resultId,
    )
}
