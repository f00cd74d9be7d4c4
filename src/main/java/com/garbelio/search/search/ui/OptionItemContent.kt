package com.garbelio.search.search.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt

import com.garbelio.data.product.FilterOption
import com.garbelio.search.search.viewmodel.ISearchFilterInterface

/**
 * Renders a single [com.garbelio.data.product.FilterOption] within the options list
 * @param items backing [com.garbelio.data.product.FilterOption] list
 * @param isfi [com.garbelio.search.search.viewmodel.ISearchFilterInterface]
 */
class OptionItemContent(
    private val items: List<FilterOption>,
    private val isfi: ISearchFilterInterface,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(p1: LazyItemScope, index: Int, composer: Composer, p3: Int) {
        var changed = if ((p3 and 6) == 0) {
            (if (composer.a(p1)) 4 else 2) or p3
        } else {
            p3
        }
        if ((p3 and 0x30) == 0) {
            changed = changed or if (composer.e(index)) 32 else 16
        }
        if ((changed and 0x93) == 146 && composer.k()) {
            composer.N()
        } else {
            if (ComposerKt.J()) {
                ComposerKt.S(-632812321, changed, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)")
            }
            val option = items[index]
            composer.W(885081078)
            FilterOptionItem(option, isfi, composer, 0)
            composer.R()
            if (ComposerKt.J()) {
                ComposerKt.R()
            }
        }
    }
}
