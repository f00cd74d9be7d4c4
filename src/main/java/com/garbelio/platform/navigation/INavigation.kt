/*
 * Contract shared by navigation targets: a route name and a destination name.
 */
package com.garbelio.platform.navigation

interface INavigation {
	val route: String
	val destination: String
}
