/*
 * Defines the fixed set of bottom navigation entries as singleton subclasses of NavigationItem,
 * each tying a title string, icon drawable, destination route and test tag together.
 * buildNavigationItems writes the current basket count onto the Basket entry and then returns all
 * five entries in one fixed order.
 */
package com.garbelio.navigation

import com.garbelio.fuse.R as FuseR
import com.garbelio.fuse.components.NavigationItem
import com.garbelio.platform.navigation.AccountDestination
import com.garbelio.platform.navigation.BasketDestination
import com.garbelio.platform.navigation.HomeDestination
import com.garbelio.platform.navigation.INavigation
import com.garbelio.platform.navigation.SaveForLaterDestination
import com.garbelio.platform.navigation.ShopDestination

/**
 * Subclasses are data objects, so each entry exists once per process and any state set on it, such
 * as badgeCount, is shared by every holder.
 */
sealed class AppNavigation(
    navTitle: Int,
    navImageId: Int,
    navScreenRoute: INavigation,
    testTag: String,
    badgeCount: Int = 0
) : NavigationItem(
    navTitle = navTitle,
    navImageId = navImageId,
    navScreenRoute = navScreenRoute,
    testTag = testTag,
    badgeCount = badgeCount
) {

    companion object {
        fun buildNavigationItems(itemsInBasket: Int): List<AppNavigation> {
            // Only Basket's badge is set here; the other entries keep their default of 0. Because
            // Basket is a singleton, a list returned by an earlier call shows this new count too,
            // since it holds the same instance.
            Basket.badgeCount = itemsInBasket

            return listOf(Home, Shop, Account, Saved, Basket)
        }
    }

    data object Home : AppNavigation(
        navTitle = FuseR.string.nav_home,
        navImageId = R.drawable.ic_nav_home,
        navScreenRoute = HomeDestination,
        testTag = "bottom_nav_home"
    )

    data object Shop : AppNavigation(
        navTitle = FuseR.string.nav_shop,
        navImageId = R.drawable.ic_nav_shop,
        navScreenRoute = ShopDestination,
        testTag = "bottom_nav_shop"
    )

    data object Account : AppNavigation(
        navTitle = FuseR.string.nav_account,
        navImageId = R.drawable.ic_nav_account,
        navScreenRoute = AccountDestination,
        testTag = "bottom_nav_my_account"
    )

    data object Saved : AppNavigation(
        navTitle = FuseR.string.nav_saved,
        navImageId = R.drawable.ic_nav_saved,
        navScreenRoute = SaveForLaterDestination,
        testTag = "bottom_nav_save"
    )

    data object Basket : AppNavigation(
        navTitle = FuseR.string.nav_basket,
        navImageId = R.drawable.ic_nav_basket,
        navScreenRoute = BasketDestination,
        testTag = "bottom_nav_basket",
    )
}
