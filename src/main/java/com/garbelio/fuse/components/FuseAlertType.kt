package com.garbelio.fuse.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.Info
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.garbelio.fuse.icons.ReportProblem
import com.garbelio.fuse.theme.errorBackgroundColor
import com.garbelio.fuse.theme.errorIconColor
import com.garbelio.fuse.theme.confirmationBackgroundColor
import com.garbelio.fuse.theme.confirmationIconColor
import com.garbelio.fuse.theme.informationBackgroundColor
import com.garbelio.fuse.theme.informationIconColor
import com.garbelio.fuse.theme.warningBackgroundColor
import com.garbelio.fuse.theme.warningIconColor

enum class FuseAlertType {
    ERROR {
        override val backgroundColor: Color
            get() = errorBackgroundColor()
        override val icon: ImageVector
            get() = Icons.Outlined.Info
        override val iconColor: Color
            get() = errorIconColor()
        override val contentDescription: String
            get() = "Error Alert"
    },
    CONFIRMATION {
        override val backgroundColor: Color
            get() = confirmationBackgroundColor()
        override val icon: ImageVector
            get() = Icons.Outlined.CheckCircle
        override val iconColor: Color
            get() = confirmationIconColor()
        override val contentDescription: String
            get() = "Positive Confirmation Alert"
    },
    INFORMATION {
        override val backgroundColor: Color
            get() = informationBackgroundColor()
        override val icon: ImageVector
            get() = Icons.Outlined.Info
        override val iconColor: Color
            get() = informationIconColor()
        override val contentDescription: String
            get() = "Information Alert"
    },
    WARNING {
        override val backgroundColor: Color
            get() = warningBackgroundColor()
        override val icon: ImageVector
            get() = ReportProblem
        override val iconColor: Color
            get() = warningIconColor()
        override val contentDescription: String
            get() = "Warning Alert"
    };

    abstract val backgroundColor: Color
    abstract val icon: ImageVector
    abstract val iconColor: Color
    abstract val contentDescription: String

}
