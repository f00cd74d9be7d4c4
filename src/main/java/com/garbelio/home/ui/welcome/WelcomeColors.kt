/*
 * Names the welcome screen's first-layer colour as an alias of the theme's color212121.
 */
package com.garbelio.home.ui.welcome

import com.garbelio.fuse.theme.color212121

internal val FirstLayerColor = color212121
