/*
 * Enumerates the toolbar's start icon choices; ToolbarState defaults to NONE.
 */
package com.garbelio.domain.model.toolbar

enum class ToolbarStartIcon {
    NONE,
    BACK_ARROW,
    BRAND_LOGO,
    INFO
}
