/*
 * Builds a bottom navigation bar with one item per NavigationItem, driven by the
 * NavHostController's current back stack entry. On each recomposition it reads the current
 * destination and asks isItemSelected whether each item is selected. isItemSelected in turn uses
 * isBottomNavRoute to spot routes that belong to no tab of their own. A click navigates to the
 * item's route and reports the label text, the secure-screen flag and the new tab through the
 * callbacks. It then marks only that item as currentlySelected.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.BottomNavigation
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.compose.currentBackStackEntryAsState
import com.garbelio.fuse.commonui.BadgeCounter
import com.garbelio.fuse.commonui.BottomNavigationItemComponent
import com.garbelio.fuse.theme.black000000
import com.garbelio.fuse.theme.colorVeryDE007B
import com.garbelio.platform.navigation.AccountDestination
import com.garbelio.platform.navigation.INavigation

@Composable
fun FuseBottomNavBarComponent(
    navController: NavHostController,
    items: List<NavigationItem>,
    currentTab: INavigation,
    analyticsCallback: (String) -> Unit,
    secureScreenCallBack: (Boolean) -> Unit,
    currentTabCallBack: (INavigation) -> Unit,
    onLongPress: () -> Unit
) {
    BottomNavigation(
        modifier = Modifier
            .testTag("bottom_nav")
            .height(64.dp)
            .semantics { traversalIndex = 1f },
        backgroundColor = Color.White,
        contentColor = Color.Transparent
    ) {
        // Collecting the entry as state makes the bar recompose whenever the back stack changes,
        // so the highlight follows back presses as well as clicks.
        val navBackStackEntry by navController.currentBackStackEntryAsState()
        // This is null before any destination is set, and isItemSelected treats null like a
        // tab-less route by falling back to currentTab.
        val currentDestination = navBackStackEntry?.destination
        items.forEach { item ->
            var navBarItemTitle = ""
            val selectedColor = colorVeryDE007B
            val unselectedColor = black000000

            // The click pops back to the graph's start destination, keeping the start destination
            // itself. It saves the popped state only when this item is not already selected, and
            // restoreState brings back any state saved for the target. launchSingleTop avoids
            // stacking a second copy of a route already on top. The title sent to
            // analyticsCallback is whatever the label lambda last stored in navBarItemTitle during
            // composition.
            BottomNavigationItemComponent(
                modifier = Modifier.testTag(item.testTag),
                selected = isItemSelected(currentDestination, item, currentTab),
                onClick = {
                    navController.navigate(
                        item.screenNavigation.route,
                        NavOptions.Builder()
                            .setPopUpTo(
                                navController.graph.findStartDestination().id,
                                false,
                                !isItemSelected(currentDestination, item, currentTab)
                            )
                            .setLaunchSingleTop(true)
                            .setRestoreState(true)
                            .build()
                    )
                    analyticsCallback(navBarItemTitle)
                    secureScreenCallBack(item.screenNavigation.route == AccountDestination.route)
                    currentTabCallBack(item.screenNavigation)
                    items.forEach { it.currentlySelected = false }
                    item.currentlySelected = true
                }, onLongPress = onLongPress,
                icon = {
                    if (item.badgeCount > 0) {
                        // The counter appears only for a positive badgeCount, and zero or a
                        // negative count falls through to the plain icon.
                        BadgeCounter(
                            modifier = Modifier
                                .padding(top = 12.dp)
                                .testTag("bottom_nav_basket"),
                            badgeCount = item.badgeCount.toString()
                        ) {
                            Icon(
                                imageVector = ImageVector.vectorResource(id = item.navImageId),
                                contentDescription = null,
                                modifier = Modifier.size(width = 22.dp, height = 19.dp)
                            )
                        }
                    } else {
                        Icon(
                            imageVector = ImageVector.vectorResource(id = item.navImageId),
                            contentDescription = null,
                            modifier = Modifier.size(width = 22.dp, height = 19.dp)
                        )
                    }
                },
                label = {
                    navBarItemTitle = stringResource(id = item.titleId)
                    FuseText(
                        text = navBarItemTitle,
                        fontSize = 10.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        color =
                        if (isItemSelected(currentDestination, item, currentTab)) {
                            // The label repeats the selection test to choose its own color, using
                            // the same pair passed as selectedColor and unselectedColor.
                            colorVeryDE007B
                        } else {
                            black000000
                        }
                    )
                },
                enabled = true,
                selectedColor = selectedColor,
                unselectedColor = unselectedColor
            )
        }
    }
}

/**
 * Selection is decided in three steps. A tab-less or null destination selects only the item
 * matching currentTab. For example, opening searchScreen from a tab keeps that tab highlighted.
 * Any other destination selects an item whose route appears in its hierarchy.
 */
fun isItemSelected(
    currentDestination: NavDestination?,
    item: NavigationItem,
    currentTab: INavigation
):
    Boolean {
    // For a missing destination or route, currentDestination?.route.toString() yields the text
    // "null", which matches no listed route. That is why the explicit null check is needed to
    // reach the currentTab comparison.
    if ((isBottomNavRoute(currentDestination?.route.toString()) || currentDestination == null) &&
        item.screenNavigation.route == currentTab.route
    ) {
        return true
    }
    // On a tab-less route, every item other than the current tab is unselected.
    if (isBottomNavRoute(currentDestination?.route.toString())) {
        return false
    }
    // Matching over the hierarchy selects an item whose route names an enclosing graph as well as
    // one that names the destination itself. A null destination gives false.
    return (currentDestination?.hierarchy?.any {
        it.route == item.screenNavigation.route
    } ?: false).also {
        // Only this branch writes currentlySelected, and the earlier returns leave the flag
        // unchanged.
        item.currentlySelected = it
    }
}

// Routes shown under whichever tab is current rather than a tab of their own
fun isBottomNavRoute(route: String): Boolean {
    // Matching uses the exact route pattern strings, placeholders included. Any route whose text
    // differs is resolved through the hierarchy instead.
    return when (route) {
        "category_screen?departmentName={departmentName}&departmentDimension={departmentDimension}" -> true
        "searchScreen" -> true
        "product_screen?productId={productId}?productUrl={productUrl}" -> true
        "offers_list_screen" -> true
        "search_results_screen?searchTerm={searchTerm}" -> true
        else -> false
    }
}
