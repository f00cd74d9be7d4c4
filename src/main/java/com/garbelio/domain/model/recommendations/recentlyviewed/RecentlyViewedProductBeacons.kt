/*
 * Carries tracking data for one product card: its position, the list size, and several
 * identifiers.
 */
package com.garbelio.domain.model.recommendations.recentlyviewed

data class RecentlyViewedProductBeacons(
    val index: Int,
    val totalResultsCount: Int,
    val resultId: String,
    val strategyId: String,
    val placement: String,
    val sectionName: String,
    val customerId: String,
)
