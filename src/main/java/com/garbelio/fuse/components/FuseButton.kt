/*
 * Defines the named button styles as enum constants, each supplying its own background, text and
 * border color while sharing one ripple color. Callers hold a constant and read the three abstract
 * properties from it to paint a button. The colors come from the theme, so a change there alters
 * every style that uses it.
 */
package com.garbelio.fuse.components

import androidx.compose.ui.graphics.Color
import com.garbelio.fuse.theme.black000000
import com.garbelio.fuse.theme.color0059FD
import com.garbelio.fuse.theme.white
import com.garbelio.fuse.theme.colorVeryA8005D
import com.garbelio.fuse.theme.colorVeryDE007B
import com.garbelio.fuse.theme.color212121

enum class FuseButton {
    /**
     * PRIMARY and PINK return the same three colors, so the two render alike.
     */
    PRIMARY {
        override val backgroundColor: Color
            get() = colorVeryDE007B
        override val textColor: Color
            get() = colorVeryDE007B
        override val borderColor: Color
            get() = Color.White
    },
    SECONDARY {
        override val backgroundColor: Color
            get() = Color.White
        override val textColor: Color
            get() = color212121
        override val borderColor: Color
            get() = color212121
    },
    /**
     * The transparent background lets whatever surface lies beneath the button show through.
     */
    TERTIARY {
        override val backgroundColor: Color
            get() = Color.Transparent
        override val textColor: Color
            get() = black000000
        override val borderColor: Color
            get() = white
    },
    PINK {
        override val backgroundColor: Color
            get() = colorVeryDE007B
        override val textColor: Color
            get() = colorVeryDE007B
        override val borderColor: Color
            get() = Color.White
    },
    BLUE {
        override val backgroundColor: Color
            get() = color0059FD
        override val textColor: Color
            get() = color0059FD
        override val borderColor: Color
            get() = Color.White
    },
    ALERT_DIALOG_BUTTON {
        override val backgroundColor: Color
            get() = Color.White
        override val textColor: Color
            get() = Color.White
        override val borderColor: Color
            get() = colorVeryDE007B
    };

    abstract val backgroundColor: Color
    abstract val textColor: Color
    abstract val borderColor: Color
    /**
     * No constant overrides this, so every style ripples in colorVeryA8005D.
     */
    val rippleColor: Color
        get() = colorVeryA8005D
}
