/*
 * Defines what a continue browsing grid needs: a flow of items to show and a click handler.
 */
package com.garbelio.departments.ui.continuebrowsing

import com.garbelio.domain.model.departments.ContinueBrowsingItem
import kotlinx.coroutines.flow.Flow

interface IContinueBrowsingCardInteractionInterface {
    val items: Flow<List<ContinueBrowsingItem>>
    fun onItemClick(item: ContinueBrowsingItem)
}
