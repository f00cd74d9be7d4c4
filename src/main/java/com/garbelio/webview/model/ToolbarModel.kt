/*
 * Toolbar state: whether back navigation is possible, plus the replaceable start and end icons.
 */
package com.garbelio.webview.model

import com.garbelio.domain.model.toolbar.ToolbarEndIcon
import com.garbelio.domain.model.toolbar.ToolbarStartIcon

data class ToolbarModel(
    val canBack: Boolean,
    var toolbarEndIcon: ToolbarEndIcon,
    var toolbarStartIcon: ToolbarStartIcon
)
