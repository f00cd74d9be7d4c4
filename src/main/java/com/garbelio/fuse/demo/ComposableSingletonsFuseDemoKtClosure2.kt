package com.garbelio.fuse.demo

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garbelio.fuse.components.FuseProgressBar
import com.garbelio.fuse.components.FuseSteppedProgressBar

internal object ComposableSingletonsFuseDemoKtClosure2 : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 0b11 != 0b10 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    491473993,
                    changed,
                    -1,
                    "com.garbelio.fuse.demo.ComposableSingletons\$FuseDemoKt.lambda-10.<anonymous> (FuseDemo.kt:230)"
                )
            }
            composer.W(-1906754804)
            var progressValue = composer.rememberedValue()
            if (progressValue == Composer.Empty) {
                progressValue = mutableStateOf(0.7f)
                composer.updateRememberedValue(progressValue)
            }
            val progress = progressValue as MutableState<Float>
            composer.R()
            composer.W(-1906752983)
            var stepsValue = composer.rememberedValue()
            if (stepsValue == Composer.Empty) {
                stepsValue = mutableStateOf(3)
                composer.updateRememberedValue(stepsValue)
            }
            val steps = stepsValue as MutableState<Int>
            composer.R()
            FuseProgressBar(
                PaddingKt.m(
                    SizeKt.h(Modifier, 0.0f, 1, null),
                    2.dp,
                    0.0f,
                    2.dp,
                    4.dp,
                    2,
                    null
                ),
                progress.value,
                0L,
                0L,
                true,
                composer,
                24576,
                12
            )
            FuseSteppedProgressBar(
                PaddingKt.m(
                    SizeKt.h(Modifier, 0.0f, 1, null),
                    0.0f,
                    0.0f,
                    0.0f,
                    16.dp,
                    7,
                    null
                ),
                4,
                steps.value,
                false,
                true,
                composer,
                24630,
                8
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
