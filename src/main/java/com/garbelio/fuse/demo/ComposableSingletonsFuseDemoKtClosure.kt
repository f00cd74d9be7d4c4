package com.garbelio.fuse.demo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object ComposableSingletonsFuseDemoKtClosure : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        if (changed and 0b10001 != 0b10000 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(36895856, changed, -1, "com.garbelio.fuse.demo.ComposableSingletons\$FuseDemoKt.lambda-1.<anonymous> (FuseDemo.kt:24)")
            }
            buttonsDemo(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
