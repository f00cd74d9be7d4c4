package com.garbelio.help.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import com.garbelio.domain.model.help.HelpQuestion

class HelpQuestionsScreenHelpQuestionListLambdaLambdaInlinedItemsDefaultClosure7x6x4(
    private val questions: List<HelpQuestion>,
    private val interaction: IHelpQuestionsInteractionInterface,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override operator fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Record which arguments changed since the last composition
        var dirty = changed
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.a(scope)) 4 else 2
        }
        if ((dirty and 48) == 0) {
            dirty = dirty or if (composer.e(index)) 32 else 16
        }
        if ((dirty and 147) == 146 && composer.k()) {
            composer.N()
            return
        }
        if (ComposerKt.J()) ComposerKt.S(
            -632812321,
            dirty,
            -1,
            "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)"
        )
        val item = this.questions[index]
        composer.W(626765362)
        HelpQuestionListItem(question = item, interaction = this.interaction, composer, HelpQuestion.`$stable`)
        composer.R()
        if (ComposerKt.J()) ComposerKt.R()
    }
}
