package com.garbelio.fuse.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.garbelio.platform.navigation.INavigation

/** An entry of the bottom navigation bar: its title, icon and destination, its badge count and whether it is selected. */
open class NavigationItem(
    @StringRes navTitle: Int,
    @DrawableRes val navImageId: Int,
    navScreenRoute: INavigation,
    val testTag: String,
    var badgeCount: Int = 0,
) {
    @StringRes
    val titleId: Int = navTitle
    val screenNavigation: INavigation = navScreenRoute
    var currentlySelected: Boolean = false
}
