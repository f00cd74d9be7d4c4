package com.garbelio.search.suggestion.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import com.garbelio.domain.model.search.SearchSuggestion
import com.garbelio.domain.model.search.SuggestionType
import com.garbelio.search.suggestion.viewmodel.ISearchSuggestionsInterface

class SearchSuggestionsListSearchSuggestionsListLambdaLambdaInlinedItemsWithSemanticsDefaultClosure15x14x4(
    private val baseModifier: Modifier,
    private val semantics: (SemanticsPropertyReceiver) -> Unit,
    private val items: List<Any>,
    private val searchSuggestionsInterface: ISearchSuggestionsInterface,
    private val suggestionType: State<SuggestionType>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    fun renderItem(lazyItemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        if (changed and 6 == 0) {
            dirty = (if (composer.a(lazyItemScope)) 4 else 2) or changed
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or if (composer.e(index)) 32 else 16
        }
        if (dirty and 0x93 != 146 || !composer.k()) {
            if (androidx.compose.runtime.J()) {
                androidx.compose.runtime.traceEventStart(-1515685579, dirty, -1, "com.garbelio.fuse.extensions.itemsWithSemantics.<anonymous> (LazyListScopeExtension.kt:22)")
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
            val suggestion = items[index] as SearchSuggestion
            composer.W(629387210)
            SearchSuggestionsListItem(
                modifier = null,
                suggestion = suggestion,
                searchSuggestionsInterface = searchSuggestionsInterface,
                suggestionType = suggestionType.value,
                composer = composer,
                SearchSuggestion.`$stable` shl 3,
                1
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
        renderItem(p1, p2, p3, p4)
    }

}
