package com.garbelio.fuse.components

import androidx.compose.ui.graphics.Color
import com.garbelio.fuse.theme.blackColor
import com.garbelio.fuse.theme.blueColor
import com.garbelio.fuse.theme.badgeTextColor
import com.garbelio.fuse.theme.overlayColor
import com.garbelio.fuse.theme.pinkColor
import com.garbelio.fuse.theme.primaryColor
import com.garbelio.fuse.theme.secondaryColor

internal enum class FuseButton {
    PRIMARY {
        override val backgroundColor: Color
            get() = primaryColor()
        override val textColor: Color
            get() = primaryColor()
        override val borderColor: Color
            get() = Color.White
    },
    SECONDARY {
        override val backgroundColor: Color
            get() = Color.White
        override val textColor: Color
            get() = secondaryColor()
        override val borderColor: Color
            get() = secondaryColor()
    },
    TERTIARY {
        override val backgroundColor: Color
            get() = Color.Transparent
        override val textColor: Color
            get() = blackColor()
        override val borderColor: Color
            get() = badgeTextColor()
    },
    PINK {
        override val backgroundColor: Color
            get() = pinkColor()
        override val textColor: Color
            get() = pinkColor()
        override val borderColor: Color
            get() = Color.White
    },
    BLUE {
        override val backgroundColor: Color
            get() = blueColor()
        override val textColor: Color
            get() = blueColor()
        override val borderColor: Color
            get() = Color.White
    },
    ALERT_DIALOG_BUTTON {
        override val backgroundColor: Color
            get() = Color.White
        override val textColor: Color
            get() = Color.White
        override val borderColor: Color
            get() = pinkColor()
    };

    abstract val backgroundColor: Color
    abstract val textColor: Color
    abstract val borderColor: Color
    val rippleColor: Color
        get() = overlayColor()
}
