package com.garbelio.search.search.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.DividerKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.garbelio.fuse.theme.black000000

internal object FilterDividerItemLambda : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        drawDivider(scope, composer, changed)
    }

    fun drawDivider(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed since the last composition, so the divider is skipped.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1058857524,
                    changed,
                    -1,
                    "com.garbelio.search.search.ui.ComposableSingletons${"$"}FilterCategoryScreenKt.lambda-1.<anonymous> (FilterCategoryScreen.kt:189)",
                )
            }
            DividerKt.b(
                Modifier.padding(
                    start =
                        Dp(
                            12f,
                        ),
                    end =
                        Dp(
                            12f,
                        ),
                ),
                Dp(
                    1f,
                ),
                black000000,
                composer,
                54,
                0,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
