/*
 * Names three selector kinds, all of which share one selected and one unselected color.
 */
package com.garbelio.fuse.components

import com.garbelio.fuse.theme.colorVeryDE007B
import com.garbelio.fuse.theme.color6E6E6E

enum class SelectorType {
    SIZE,
    COLOR,
    TEXT;

    fun getSelectedColor() = colorVeryDE007B
    fun getUnselectedColor() = color6E6E6E
}
