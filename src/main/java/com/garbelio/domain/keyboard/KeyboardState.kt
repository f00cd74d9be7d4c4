/*
 * Holds a keyboard height measured in pixels and turns it into bottom padding for Compose layouts,
 * after subtracting a fixed 56 dp.
 */
package com.garbelio.domain.keyboard

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class KeyboardState(
    val keyboardHeight: Int = 0,
    val isOpen: Boolean
) {
    @Composable
    private fun getKeyboardHeightInDp(): Dp {
        val bottomNavHeight = 56.dp
        val keyboardHeightDp = with(LocalDensity.current) {
            keyboardHeight.toDp()
        }
        // The result can be negative for a short keyboard. For example, 300 px at density 2 gives
        // 150 - 56 = 94 dp.
        return keyboardHeightDp - bottomNavHeight
    }

    @Composable
    fun getPadding(
        paddingValues: Dp = 0.dp,
        default: PaddingValues = PaddingValues(0.dp)
    ): PaddingValues {
        val keyboardHeightInDp = getKeyboardHeightInDp() + paddingValues
        return remember(isOpen, keyboardHeightInDp, default) {
            if (isOpen) {
                PaddingValues(bottom = keyboardHeightInDp)
            } else {
                default
            }
        }
    }
}
