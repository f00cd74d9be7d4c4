/*
 * Navigation target for the account screen, giving its route and destination names.
 */
package com.garbelio.platform.navigation

object AccountDestination : INavigation {
	override val route = "account_route"
	override val destination = "account_destination"
}
