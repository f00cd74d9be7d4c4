package com.garbelio.search.search.ui.filterDetails

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsFilterDetailsScreen {

    val backIconLambda: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-1450410884, false, BackIconLambda)
    val closeIconLambda: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-668455992, false, CloseIconLambda)
}
