/*
 * Shared sort field names, sort directions and position numbers that SortOption combines into its
 * entries.
 */
@file:JvmName("SearchAmountToggleParametersKt")

package com.garbelio.domain.model.search

const val SORT_BY_NEW_IN = "new_in"

const val SORT_BY_PRICE = "price"

const val SORT_BY_RATING = "rating"

const val SORT_BY_BRAND = "brand_name"

const val SORT_ORDER_DESCENDING = "descending"

const val SORT_ORDER_ASCENDING = "ascending"

/**
 * Indices run 0 to 5 in SortOption's declaration order, so each equals its entry's ordinal.
 */
const val SORT_INDEX_MOST_RELEVANT = 0

const val SORT_INDEX_NEW_IN = 1

const val SORT_INDEX_LOW_TO_HIGH = 2

const val SORT_INDEX_HIGH_TO_LOW = 3

const val SORT_INDEX_HIGHEST_RATED = 4

const val SORT_INDEX_BRAND = 5
