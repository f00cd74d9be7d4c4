/*
 * Holds shared composable lambdas that delegate to the icon singletons, so each lambda is created
 * once.
 */
package com.garbelio.search.search.ui.filterDetails

import androidx.compose.runtime.Composable

object ComposableSingletonsFilterDetailsScreen {

    val backIconLambda: @Composable () -> Unit = { BackIconLambda() }
    val closeIconLambda: @Composable () -> Unit = { CloseIconLambda() }
}
