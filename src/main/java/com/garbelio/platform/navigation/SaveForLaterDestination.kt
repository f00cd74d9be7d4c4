/*
 * Navigation target for the save-for-later screen, giving its route and destination names.
 */
package com.garbelio.platform.navigation

object SaveForLaterDestination : INavigation {
	override val route = "save_route"
	override val destination = "save_destination"
}
