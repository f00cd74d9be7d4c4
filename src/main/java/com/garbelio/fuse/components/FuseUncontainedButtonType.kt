package com.garbelio.fuse.components

import androidx.compose.ui.graphics.Color
import com.garbelio.fuse.theme.getDisabledTextColor
import com.garbelio.fuse.theme.getPrimaryColor
import com.garbelio.fuse.theme.getSecondaryColor

enum class FuseUncontainedButtonType {
    PRIMARY {
        override fun getEnabledColor(): Color = getPrimaryColor()
    },
    SECONDARY {
        override fun getEnabledColor(): Color = getSecondaryColor()
    };

    abstract fun getEnabledColor(): Color

    fun getDisabledColor(): Color = getDisabledTextColor()
}
