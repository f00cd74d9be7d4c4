/*
 * Exposes the soft keyboard's height and open state to Compose. It recomputes both from the
 * window's visible frame on every global layout pass of the hosting view.
 */
package com.garbelio.domain.keyboard

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView

@Composable
fun keyboardAsState(): State<KeyboardState> {
    val view = LocalView.current
    val keyboardState = remember { mutableStateOf(KeyboardState(isOpen = false)) }

    DisposableEffect(view) {
        val onGlobalListener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            view.getWindowVisibleDisplayFrame(rect)
            val screenHeight = view.rootView.height
            // Height hidden below the visible frame. For example, a 2000 px root view with a frame
            // bottom of 1400 gives 600 px.
            val keyboardHeight = screenHeight - rect.bottom

            val isOpen = keyboardHeight > screenHeight * 0.15 // Heuristic: keyboard takes space
            keyboardState.value = KeyboardState(keyboardHeight, isOpen)
        }

        view.viewTreeObserver.addOnGlobalLayoutListener(onGlobalListener)
        // Removing the listener when the view changes or the composable leaves stops stale
        // listeners from writing to this state.
        onDispose {
            view.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalListener)
        }
    }

    return keyboardState
}
