package com.garbelio.fuse.demo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object ComposableSingletonsFuseDemoKt8 : Function3<LazyItemScope, Composer, Int, Unit> {
  override operator fun invoke(
    `$this$item`: LazyItemScope,
    `$composer`: Composer,
    `$changed`: Int,
  ) {
    if (`$changed` and 0b0001_0001 != 0b0001_0000 || !`$composer`.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(
          /* key = */ 289392021,
          /* dirty1 = */ `$changed`,
          /* dirty2 = */ -1,
          /* info = */ "com.garbelio.fuse.demo.ComposableSingletons\$FuseDemoKt.lambda-6.<anonymous> (FuseDemo.kt:39)"
        )
      }
      renderAlertDemo(`$composer`, 0b0000_0000)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      `$composer`.skipToGroupEnd()
    }
  }
}
