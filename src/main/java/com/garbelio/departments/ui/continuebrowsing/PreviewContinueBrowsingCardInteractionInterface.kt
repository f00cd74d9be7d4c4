/*
 * Gives a preview a fixed set of four items and ignores clicks, so the grid draws two rows of two
 * cards.
 */
package com.garbelio.departments.ui.continuebrowsing

import com.garbelio.domain.model.departments.ContinueBrowsingItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PreviewContinueBrowsingCardInteractionInterface : IContinueBrowsingCardInteractionInterface {
    override fun onItemClick(item: ContinueBrowsingItem) {

    }

    /**
     * The getter builds a new flow on every read, each holding four fresh createPreviewItem
     * results.
     */
    override val items: StateFlow<List<ContinueBrowsingItem>>
        get() = MutableStateFlow(listOf(createPreviewItem(),
            createPreviewItem(),
            createPreviewItem(),
            createPreviewItem()))
}
