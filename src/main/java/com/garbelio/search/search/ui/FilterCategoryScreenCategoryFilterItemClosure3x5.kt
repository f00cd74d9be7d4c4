package com.garbelio.search.search.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garbelio.data.product.Filter
import com.garbelio.search.search.viewmodel.ISearchFilterInterface

/**
 * Shows the options list of the given [com.garbelio.data.product.Filter]
 *
 * @param filter selected
 * @param isfi
 */
internal class FilterCategoryScreenCategoryFilterItemClosure3x5(
    private val filter: Filter,
    private val isfi: ISearchFilterInterface,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, p2: Int) {
        if (ComposerKt.J()) {
            ComposerKt.S(-295602113, p2, -1, "com.garbelio.search.search.ui.CategoryFilterItem.<anonymous>.<anonymous> (FilterCategoryScreen.kt:434)")
        }
        val modifier = SizeKt.j(Modifier.G, 0.dp, 20_000.dp)
        composer.W(583942932)
        val changed = composer.F(filter) or composer.F(isfi)
        // Remembered list builder, recreated when the filter or interface changes
        var content = composer.D()
        if (changed || content == Composer.a.a()) {
            content = OptionListBuilder(filter, isfi)
            composer.t(content)
        }
        composer.R()
        @Suppress("UNCHECKED_CAST")
        LazyDslKt.b(modifier, null, null, false, null, null, null, false, content as (LazyListScope) -> Unit, composer, 6, 254)
        if (ComposerKt.J()) {
            ComposerKt.R()
        }
    }
}
