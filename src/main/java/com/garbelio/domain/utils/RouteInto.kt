package com.garbelio.domain.utils

import com.garbelio.platform.navigation.HomeDestination
import com.garbelio.platform.navigation.INavigation

/**
 * Use RouteInto as the exchange format for strings that are routes, and which ones should be shown as a modal
 */
data class RouteInto(
    val route: String = "",
    val isModal: Boolean = false,
    val changeTabBuilder: Boolean = false,
    val destination: INavigation = HomeDestination,
)
