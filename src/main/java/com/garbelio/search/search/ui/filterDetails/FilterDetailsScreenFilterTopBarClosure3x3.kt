package com.garbelio.search.search.ui.filterDetails

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

internal class FilterDetailsScreenFilterTopBarClosure3x3(private val onClick: () -> Unit) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(topAppBar: RowScope, composer: Composer, i: Int) {
        if ((i and 0x11) == 0x10 && composer.skipping)
            composer.skipToGroupEnd()
        else {
            if (isTraceInProgress())
                traceEventStart(-244436181, i, -1, "com.garbelio.search.search.ui.filterDetails.FilterTopBar.<anonymous>.<anonymous> (FilterDetailsScreen.kt:255)")
            // Click handler is remembered and rebuilt only when onClick changes
            composer.W(-1214967698)
            val onClickChanged = composer.a(onClick)
            var clickAction = composer.rememberedValue()
            if (onClickChanged || clickAction == Composer.Empty) {
                clickAction = { onClick() }
                composer.updateRememberedValue(clickAction)
            }
            composer.R()
            val modifier = SizeKt.v(Modifier, 32.dp, 24.dp)
            composer.W(-1214961068)
            var semanticsAction = composer.rememberedValue()
            if (semanticsAction == Composer.Empty) {
                semanticsAction = { receiver: SemanticsPropertyReceiver ->
                    SemanticsPropertiesKt.D0(receiver, 2.0f)
                }
                composer.updateRememberedValue(semanticsAction)
            }
            composer.R()
            IconButton(
                clickAction as () -> Unit,
                modifier.semantics(properties = semanticsAction as SemanticsPropertyReceiver.() -> Unit),
                false,
                null,
                null,
                `ComposableSingletons$FilterDetailsScreenKt`.instance.getCloseIconLambda(),
                composer,
                196608,
                28
            )
            if (isTraceInProgress())
                traceEventEnd()
        }
    }
}
