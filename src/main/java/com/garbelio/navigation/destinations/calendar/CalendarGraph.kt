/*
 * Adds the calendar grid and calendar details destinations to a navigation graph, and each one
 * renders a route composable that takes no parameters. Only the details destination sets slide
 * transitions.
 */
package com.garbelio.navigation.destinations.calendar

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.garbelio.calendar.ui.CalendarDetailsRoute
import com.garbelio.calendar.ui.CalendarGridRoute
import com.garbelio.fuse.utils.getSlideInFromRight
import com.garbelio.fuse.utils.getSlideOutToRight

fun NavGraphBuilder.calendarListScreen() {
    // launchItem is an optional query argument, so navigating to plain "calendar_list_screen"
    // still matches and gives launchItem the value false.
    composable(
        "calendar_list_screen?launchItem={launchItem}",
        arguments = listOf(
            navArgument("launchItem") {
                defaultValue = false
                type = NavType.BoolType
            }
        ),
    ) {
        CalendarGridRoute()
    }
}

fun NavGraphBuilder.calendarDetailScreen() {
    // The route string has no launchItem placeholder, so this argument is not taken from the
    // navigated route.
    composable(
        "calendar_detail_screen",
        arguments = listOf(
            navArgument("launchItem") {
                defaultValue = false
                type = NavType.BoolType
            }
        ),
        enterTransition = { getSlideInFromRight() },
        exitTransition = { getSlideOutToRight() },
        popExitTransition = { getSlideOutToRight() },
    ) {
        CalendarDetailsRoute()
    }
}
