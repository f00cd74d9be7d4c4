package com.garbelio

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.garbelio.fuse.theme.white

/**
 * Renders the main scaffold with the theme background colour.
 */
internal class MainActivityOnCreateClosure5x2(
    private val sessionState: SessionState,
    private val activity: MainActivity,
    private val isOnMainScreen: State<Boolean>,
    private val errorOccurred: State<Boolean>,
    private val isVerticalOrientation: State<Boolean>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Scaffold(
            containerColor = white,
            content = MainActivityOnCreateClosure5x2x1(
                sessionState,
                activity,
                isOnMainScreen,
                errorOccurred,
                isVerticalOrientation,
            ),
        )
    }
}
