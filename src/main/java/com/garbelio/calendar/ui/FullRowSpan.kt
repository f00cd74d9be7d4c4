/*
 * Span provider for the header that gives the item the whole line, maxLineSpan columns. In the
 * two-column grid that is 2, so the header sits alone above the items.
 */
package com.garbelio.calendar.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal object FullRowSpan : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(spanScope: LazyGridItemSpanScope): GridItemSpan {
        // Span 2 columns
        return calculateSpan(spanScope = spanScope)
    }

    private fun calculateSpan(spanScope: LazyGridItemSpanScope): GridItemSpan {
        return GridItemSpan(currentLineSpan = spanScope.maxLineSpan)
    }
}
