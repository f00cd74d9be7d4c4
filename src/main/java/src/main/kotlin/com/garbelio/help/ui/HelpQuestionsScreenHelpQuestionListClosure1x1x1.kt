package com.garbelio.help.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import com.garbelio.domain.model.help.HelpSection

internal class HelpQuestionsScreenHelpQuestionListClosure1x1x1(
    private val section: HelpSection,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override operator fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // Nothing changed and the composer may skip: jump to the end of the group
        if ((changed and 17) == 16 && composer.k()) {
            composer.N()
            return
        }
        if (ComposerKt.J()) ComposerKt.S(
            -1870870441,
            changed,
            -1,
            "com.garbelio.help.ui.HelpQuestionList.<anonymous>.<anonymous>.<anonymous> (HelpQuestionsScreen.kt:108)"
        )
        HelpQuestionHeader(section = this.section, composer, HelpSection.`$stable`)
        if (ComposerKt.J()) ComposerKt.R()
    }
}
