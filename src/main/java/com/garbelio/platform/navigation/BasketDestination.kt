/*
 * Navigation target for the basket screen, giving its route and destination names.
 */
package com.garbelio.platform.navigation

object BasketDestination : INavigation {
	override val route = "basket_route"
	override val destination = "basket_destination"
}
