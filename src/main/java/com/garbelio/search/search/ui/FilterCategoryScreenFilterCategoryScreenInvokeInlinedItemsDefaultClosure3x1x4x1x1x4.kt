package com.garbelio.search.search.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.garbelio.data.product.Filter
import com.garbelio.data.product.FilterType
import com.garbelio.search.search.viewmodel.ISearchFilterInterface

class FilterCategoryScreenFilterCategoryScreenInvokeInlinedItemsDefaultClosure3x1x4x1x1x4(
    private val filters: List<Filter>,
    private val viewModel: ISearchFilterInterface
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    fun renderItem(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Compose change-tracking bits for the scope and index arguments
        var changed = changed
        if ((changed and 0x6) == 0) {
            changed =
                changed or if (composer.changed(scope)) 0x4 else 0x2
        }
        if ((changed and 0x30) == 0) {
            changed =
                changed or if (composer.changed(index)) 0x20 else 0x10
        }
        if ((changed and 0x93) == 0x92 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -632812321, changed, -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)"
                )
            }
            val item = filters[index]
            composer.startReplaceableGroup(-1214825008)
            when (item.filterType) {
                FilterType.CATEGORY ->
                    {
                        composer.startReplaceableGroup(-1214760312)
                        CategoryFilterItem(item, viewModel, composer, 0)
                        composer.endReplaceableGroup()
                    }
                else ->
                    {
                        composer.startReplaceableGroup(-1214519256)
                        StandardFilterItem(item, viewModel, composer, 0)
                        composer.endReplaceableGroup()
                    }
            }
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
    override operator fun invoke(
        p1: LazyItemScope,
        p2: Int,
        p3: Composer,
        p4: Int
    ) {
        renderItem(p1, p2, p3, p4)
    }
}
