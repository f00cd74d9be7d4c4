/*
 * Fixed set of two banner layouts, single-line and double-line, each a singleton object.
 */
package com.garbelio.fuse.commonui

sealed class BannerType {
    data object SingleLine : BannerType()
    data object DoubleLine : BannerType()
}
