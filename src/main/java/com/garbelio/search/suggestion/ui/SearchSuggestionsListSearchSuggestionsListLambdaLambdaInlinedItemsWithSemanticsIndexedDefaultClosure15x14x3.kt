package com.garbelio.search.suggestion.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.garbelio.domain.model.search.ProductCardSuggestion
import com.garbelio.fuse.components.SaveIconInteractionInterface
import com.garbelio.search.suggestion.viewmodel.ISearchSuggestionsInterface

class SearchSuggestionsListSearchSuggestionsListLambdaLambdaInlinedItemsWithSemanticsIndexedDefaultClosure15x14x3(
    private val baseModifier: Modifier,
    private val semantics: (SemanticsPropertyReceiver) -> Unit,
    private val items: List<Any>,
    private val searchSuggestionsInterface: ISearchSuggestionsInterface,
    private val saveIcon: SaveIconInteractionInterface,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    fun renderIndexedItem(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        if (changed and 6 == 0) {
            dirty = changed or (if (composer.a(lazyItemScope)) 4 else 2)
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or if (composer.e(index)) 32 else 16
        }
        if (dirty and 0x93 != 146 || !composer.k()) {
            if (androidx.compose.runtime.J()) {
                androidx.compose.runtime.traceEventStart(-794310989, dirty, -1, "com.garbelio.fuse.extensions.itemsWithSemanticsIndexed.<anonymous> (LazyListScopeExtension.kt:39)")
            }
            val modifierWithSemantics = baseModifier.semantics(
                properties = semantics
            )
            // Column layout node wrapping the item
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val compositeKeyHash = ComposablesKt.a(composer, 0)
            val localMap = composer.r()
            val materializedModifier = ComposedModifierKt.e(composer, modifierWithSemantics)
            val nodeCompanion = ComposeUiNode.Companion
            val factory = nodeCompanion.a()
            if (composer.l() !is Applier<*>) {
                ComposablesKt.c()
            }
            composer.I()
            if (composer.h()) {
                composer.M(factory)
            } else {
                composer.s()
            }
            val updater = Updater.a(composer)
            Updater.e(updater, measurePolicy, nodeCompanion.e())
            Updater.e(updater, localMap, nodeCompanion.g())
            val setCompositeKeyHash = nodeCompanion.b()
            if (updater.h() || updater.D() != compositeKeyHash) {
                updater.t(compositeKeyHash)
                updater.o(compositeKeyHash, setCompositeKeyHash)
            }
            Updater.e(updater, materializedModifier, nodeCompanion.f())
            val product = items[index] as ProductCardSuggestion
            composer.W(630809335)

            composer.W(-118195572)
            var remembered = composer.D()
            if (remembered == Composer.Companion.a()) {
                remembered = SearchSuggestionsListSearchSuggestionsListClosure6x1x6x1x1
                composer.t(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val semanticsApplier = remembered as (SemanticsPropertyReceiver) -> Unit
            composer.R()

            HorizontalProductCard(
                modifier = Modifier
                    .semantics(properties = semanticsApplier)
                    .padding(vertical = 4.dp),
                searchSuggestion = product,
                searchSuggestionsInterface = searchSuggestionsInterface,
                null,
                saveIcon = saveIcon,
                composer = composer,
                ProductCardSuggestion.`$stable` shl 3,
                8
            )
            composer.R()
            composer.v()
            if (androidx.compose.runtime.J()) {
                androidx.compose.runtime.R()
            }
        } else {
            composer.N()
        }
    }

    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        renderIndexedItem(p1, p2, p3, p4)
    }

}
