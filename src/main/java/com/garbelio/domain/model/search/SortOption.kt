/*
 * Lists the sort choices for search results, each pairing a string resource and a fixed index with
 * the sortBy and sortOrder strings that describe the sort.
 */
package com.garbelio.domain.model.search

import androidx.annotation.StringRes
import com.garbelio.domain.R

enum class SortOption(
    @StringRes val displayName: Int,
    val index: Int,
    val sortBy: String,
    val sortOrder: String,
) {
    /**
     * Only entry with empty sortBy and sortOrder, so it names no sort field or direction.
     */
    MOST_RELEVANT(
        displayName = R.string.most_relevant,
        index = SORT_INDEX_MOST_RELEVANT,
        sortBy = "",
        sortOrder = "",
    ),

    NEW_IN(
        displayName = R.string.new_in,
        index = SORT_INDEX_NEW_IN,
        sortBy = SORT_BY_NEW_IN,
        sortOrder = SORT_ORDER_DESCENDING,
    ),

    /**
     * Both price entries share sortBy price and differ only in sortOrder, so sortBy alone cannot
     * identify an entry.
     */
    PRICE_LOW_TO_HIGH(
        displayName = R.string.price_low_to_high,
        index = SORT_INDEX_LOW_TO_HIGH,
        sortBy = SORT_BY_PRICE,
        sortOrder = SORT_ORDER_ASCENDING,
    ),

    PRICE_HIGH_TO_LOW(
        displayName = R.string.price_high_to_low,
        index = SORT_INDEX_HIGH_TO_LOW,
        sortBy = SORT_BY_PRICE,
        sortOrder = SORT_ORDER_DESCENDING,
    ),

    HIGHEST_RATED(
        displayName = R.string.highest_rated,
        index = SORT_INDEX_HIGHEST_RATED,
        sortBy = SORT_BY_RATING,
        sortOrder = SORT_ORDER_DESCENDING,
    ),

    /**
     * Sorts by brand_name ascending; besides price low to high, it is the only ascending entry.
     */
    BRAND_A_TO_Z(
        displayName = R.string.brand_a_z,
        index = SORT_INDEX_BRAND,
        sortBy = SORT_BY_BRAND,
        sortOrder = SORT_ORDER_ASCENDING,
    ),
}
