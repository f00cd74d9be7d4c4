/*
 * Singleton INavigation supplying shop destination and route names, plus a product key.
 */
package com.garbelio.platform.navigation

object ShopDestination : INavigation {
    override val destination: String = "shop_destination"
    override val route: String = "shop_route"

    const val productId = "product_id"
}
