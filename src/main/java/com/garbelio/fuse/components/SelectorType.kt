package com.garbelio.fuse.components

import com.garbelio.fuse.theme.getColorPrimary
import com.garbelio.fuse.theme.getColorUnselected

enum class SelectorType {
    SIZE,
    COLOR,
    TEXT;

    fun getSelectedColor() = getColorPrimary()
    fun getUnselectedColor() = getColorUnselected()
}
