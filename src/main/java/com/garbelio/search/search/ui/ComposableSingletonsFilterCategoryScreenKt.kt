package com.garbelio.search.search.ui

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

object ComposableSingletonsFilterCategoryScreenKt {
    val divider: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(
            -1058857524,
            false,
            FilterDividerItemLambda,
        )
}
