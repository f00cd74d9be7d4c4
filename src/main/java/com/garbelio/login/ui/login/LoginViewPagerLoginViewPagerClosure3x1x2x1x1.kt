package com.garbelio.login.ui.login

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/*
 * Handles Animation to scroll to the second page
 * */
internal class LoginViewPagerLoginViewPagerClosure3x1x2x1x1(
    private val pagerState: PagerState
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends until the animated scroll to page 1 completes or is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(1)
    }
}
