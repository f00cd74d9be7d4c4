/*
 * Read-only toolbar configuration covering title, icons, colors, search-bar flags and callbacks.
 */
package com.garbelio.domain.model.toolbar

import androidx.compose.ui.graphics.Color

/**
 * Every parameter is defaulted, so ToolbarState() gives an empty title, NONE icons, no search bar,
 * a shown toolbar and no-op callbacks; as a plain class it has no structural equals or copy.
 */
class ToolbarState(
    val endIcon: ToolbarEndIcon = ToolbarEndIcon.NONE,
    val title: String = "",
    val titleColor: Color? = null,
    val startActionCallBack: () -> Unit = {},
    val endActionCallBack: () -> Unit = {},
    val endActionTextColor: Color? = null,
    val startIcon: ToolbarStartIcon = ToolbarStartIcon.NONE,
    val shouldHaveSearchBar: Boolean = false,
    val isSearchScreen: Boolean = false,
    val onSearchTextChanged: (String) -> Unit = {},
    val onClearClick: () -> Unit = {},
    val onSearchClick: (String) -> Unit = {},
    val showToolbar: Boolean = true,
    val onFocusChanged: (Boolean) -> Unit = {},
    val defaultValue: String = "",
    val enableCancelClick: Boolean = false,
)
