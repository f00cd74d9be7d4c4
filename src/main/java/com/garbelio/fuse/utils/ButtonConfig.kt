/*
 * Holds one button's settings: label as id or text, optional click action, type and test tag.
 */
package com.garbelio.fuse.utils

import com.garbelio.fuse.components.FuseButton

class ButtonConfig (
    val labelId: Int? = null,
    val label: String = "",
    val action: (() -> Unit)? = null,
    val buttonType: FuseButton,
    val testTag: String = ""
)
