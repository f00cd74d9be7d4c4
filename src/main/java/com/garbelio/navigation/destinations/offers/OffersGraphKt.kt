/*
 * Adds the offers list and offers detail destinations to the caller's graph as plain routes with
 * no arguments or transitions.
 */
package com.garbelio.navigation.destinations.offers

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.garbelio.offers.ui.OffersDetailRoute
import com.garbelio.offers.ui.OffersListRoute

internal fun NavGraphBuilder.offersGraph() {
  composable(route = "offers_list_screen") {
    OffersListRoute()
  }
  composable(route = "offers_detail_screen") {
    OffersDetailRoute()
  }
}
