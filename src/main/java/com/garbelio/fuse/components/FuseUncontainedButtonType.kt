/*
 * An enum in which each uncontained button style gives its own enabled colour. All styles share
 * color999999 when disabled.
 */
package com.garbelio.fuse.components

import androidx.compose.ui.graphics.Color
import com.garbelio.fuse.theme.color999999
import com.garbelio.fuse.theme.colorVeryDE007B
import com.garbelio.fuse.theme.color212121

enum class FuseUncontainedButtonType {
    PRIMARY {
        override fun getEnabledColor(): Color = colorVeryDE007B
    },
    SECONDARY {
        override fun getEnabledColor(): Color = color212121
    };

    /**
     * Each constant must override this, or the enum will not compile.
     */
    abstract fun getEnabledColor(): Color

    fun getDisabledColor(): Color = color999999
}
