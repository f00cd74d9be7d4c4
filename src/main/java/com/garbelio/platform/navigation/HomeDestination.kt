/*
 * Navigation target for the home screen, giving its route and destination names.
 */
package com.garbelio.platform.navigation

object HomeDestination : INavigation {
	override val route = "home_route"
	override val destination = "home_destination"
}
