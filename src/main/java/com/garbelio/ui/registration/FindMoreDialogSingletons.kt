package com.garbelio.ui.registration

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object FindMoreDialogSingletons {
    val closeIcon: (Composer, Int) -> Any? = composableLambdaInstance(
        key = 1304558040,
        tracked = false,
        block = FindMoreDialogCloseIcon
    )
    val divider: (Composer, Int) -> Any? = composableLambdaInstance(
        key = -89757640,
        tracked = false,
        block = FindMoreDialogDivider
    )
}
