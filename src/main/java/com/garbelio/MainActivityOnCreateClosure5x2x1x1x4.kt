/*
 * Content for an animated-visibility block that shows the onboarding carousel from the activity's
 * card list.
 */
package com.garbelio

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.garbelio.onboarding.ui.OnBoardingCarousel

/**
 * Renders the onboarding carousel once the card list is available.
 */
internal class MainActivityOnCreateClosure5x2x1x1x4(
    private val activity: MainActivity,
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        val cardList = activity.cardList.value
        // When the card list is null, nothing is emitted, so the animated block stays empty.
        cardList?.let {
            OnBoardingCarousel(
                list = it,
                activity.onBoardingViewModel,
            )
        }
    }
}
