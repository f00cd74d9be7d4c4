/*
 * Defines the four alert kinds and, for each, the background colour, icon, icon tint and
 * accessibility text that FuseAlert reads when drawing a card. Each constant overrides the four
 * abstract properties with getters that return fixed theme values, so the styling for a kind lives
 * in one block and no lookup by type is needed elsewhere.
 */
package com.garbelio.fuse.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.Info
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.outlined.ReportProblem
import com.garbelio.fuse.theme.colorFFEFEFAliasAlias
import com.garbelio.fuse.theme.colorD91218AltAliasAlias
import com.garbelio.fuse.theme.colorE4F4EEAliasAlias
import com.garbelio.fuse.theme.color006700AliasAlias
import com.garbelio.fuse.theme.colorE5F1F7AliasAlias
import com.garbelio.fuse.theme.color4169AAAliasAlias
import com.garbelio.fuse.theme.colorF9F1E3AliasAlias
import com.garbelio.fuse.theme.color8B5D00AliasAlias

enum class FuseAlertType {
    /**
     * Uses the same Info icon as INFORMATION; FuseAlert turns it upside down for this kind, which
     * together with the different colours tells the two apart.
     */
    ERROR {
        override val backgroundColor: Color
            get() = colorFFEFEFAliasAlias
        override val icon: ImageVector
            get() = Icons.Outlined.Info
        override val iconColor: Color
            get() = colorD91218AltAliasAlias
        // Passed to Icon as its content description, so this is the text a screen reader announces
        // for the icon.
        override val contentDescription: String
            get() = "Error Alert"
    },
    CONFIRMATION {
        override val backgroundColor: Color
            get() = colorE4F4EEAliasAlias
        override val icon: ImageVector
            get() = Icons.Outlined.CheckCircle
        override val iconColor: Color
            get() = color006700AliasAlias
        override val contentDescription: String
            get() = "Positive Confirmation Alert"
    },
    INFORMATION {
        override val backgroundColor: Color
            get() = colorE5F1F7AliasAlias
        override val icon: ImageVector
            get() = Icons.Outlined.Info
        override val iconColor: Color
            get() = color4169AAAliasAlias
        override val contentDescription: String
            get() = "Information Alert"
    },
    WARNING {
        override val backgroundColor: Color
            get() = colorF9F1E3AliasAlias
        override val icon: ImageVector
            get() = Icons.Outlined.ReportProblem
        override val iconColor: Color
            get() = color8B5D00AliasAlias
        override val contentDescription: String
            get() = "Warning Alert"
    };

    /**
     * These are abstract, so every constant must override all four; a new kind will not compile
     * until it supplies each value.
     */
    abstract val backgroundColor: Color
    abstract val icon: ImageVector
    abstract val iconColor: Color
    abstract val contentDescription: String

}
