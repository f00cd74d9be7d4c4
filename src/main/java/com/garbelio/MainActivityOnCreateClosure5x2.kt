/*
 * Supplies the activity's root layout: a Material 3 Scaffold with a white container colour. Its
 * body is delegated to MainActivityOnCreateClosure5x2x1, which gets the same session state,
 * activity and three State holders kept here.
 */
package com.garbelio

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.garbelio.fuse.theme.white
import com.garbelio.data.externalconfig.OnBoardingItem

/**
 * Renders the main scaffold with the theme background colour.
 */
internal class MainActivityOnCreateClosure5x2(
    private val sessionState: SessionState,
    private val activity: MainActivity,
    private val onBoardingItems: State<List<OnBoardingItem>>,
    private val showOnBoarding: State<Boolean>,
    private val elevation: State<Float>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The scaffold's content padding is passed straight into the inner closure. That closure
        // is built anew on each composition from the five captured values and invoked at once.
        Scaffold(
            containerColor = white,
            content = {
                MainActivityOnCreateClosure5x2x1(
                    sessionState,
                    activity,
                    onBoardingItems,
                    showOnBoarding,
                    elevation,
                )(it)
            },
        )
    }
}
