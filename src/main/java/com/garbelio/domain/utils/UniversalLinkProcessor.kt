/*
 * Maps a universal link to a RouteInto by taking its path and parameters, splitting them on
 * slashes and testing them against patterns in a fixed order, so the first matching branch picks
 * the route. Account links go to a nested handler that reads the second and third segments. Paths
 * matching the .end pattern are resolved through CheckPathIsDepartmentUseCase, whose first emitted
 * value picks a product or a category screen. Links that match nothing get a default RouteInto.
 */
package com.garbelio.domain.utils

import com.garbelio.domain.extensions.getDeepLinkHost
import com.garbelio.domain.extensions.getValueFromQueryString
import com.garbelio.domain.extensions.pathAndParameters
import com.garbelio.domain.usecase.CheckPathIsDepartmentUseCase
import com.garbelio.platform.extension.matches
import com.garbelio.platform.navigation.AccountDestination
import com.garbelio.platform.navigation.BasketDestination
import com.garbelio.platform.navigation.HomeDestination
import com.garbelio.platform.navigation.buildCategoryScreenUrl
import com.garbelio.platform.navigation.buildHelpQuestionUrl
import com.garbelio.platform.navigation.buildLoginPathWithRedirectUrl
import com.garbelio.platform.navigation.buildModalUrl
import com.garbelio.platform.navigation.buildProductScreenUrl
import com.garbelio.platform.navigation.buildSignInModalUrl
import kotlinx.coroutines.flow.firstOrNull

class UniversalLinkProcessor {

    /**
     * Suspends only to collect the first value from the use case's flow.
     */
    suspend fun getRouteFromUniversalLink(link: String, checkPathIsDepartmentUseCase: CheckPathIsDepartmentUseCase): RouteInto {

        // Local so it can use the outer link: both the sign-in modal and the login redirect carry
        // the full link, not just the path.
        fun handleAccountSegment(pathSegments: List<String>): RouteInto {
            val segment1 = pathSegments.getOrNull(1)
            return when {
                segment1 == null -> RouteInto(buildSignInModalUrl(link), true)
                segment1.matches("myaccount") -> {
                    val segment2 = pathSegments.getOrNull(2)
                    when {
                        segment2 != null && segment2.matches("accountSummary.page.*") -> RouteInto(AccountDestination.route, changeTabBuilder = true, destination = AccountDestination)
                        segment2 != null && segment2.matches("ucliViewOffer.page.*") -> RouteInto(buildLoginPathWithRedirectUrl(link), true)
                        // A trailing slash, as in account/myaccount/, leaves an empty third
                        // segment and opens the Account tab; with no third segment at all, the
                        // link gets the default route.
                        segment2 != null && segment2.isEmpty() -> RouteInto(AccountDestination.route, changeTabBuilder = true, destination = AccountDestination)
                        else -> RouteInto()
                    }
                }
                else -> RouteInto(buildSignInModalUrl(link), true)
            }
        }

        val path = link.pathAndParameters()
        val pathSegments = path.split("/")
        val base = link.getDeepLinkHost()

        return if (pathSegments.isNotEmpty()) {
            when {
                pathSegments[0].matches("account") -> handleAccountSegment(pathSegments)
                path.matches(".*[.]prd.*") -> RouteInto(buildProductScreenUrl(productUrl = path))
                path.matches(".*[.]end.*") -> {
                    // Only the first emission is used; if it is null, the product screen is built
                    // from the whole link instead of the path. The return inside let exits
                    // getRouteFromUniversalLink directly.
                    checkPathIsDepartmentUseCase.execute(path).firstOrNull()?.let {
                        // A department with no sections opens as a product page at its own url;
                        // otherwise the category screen opens by name and dimension.
                        return if (it.sections.isNullOrEmpty())
                            RouteInto(buildProductScreenUrl(productUrl = it.url))
                        else
                            RouteInto(buildCategoryScreenUrl(it.name, it.dimension))
                    } ?: RouteInto(buildProductScreenUrl(productUrl = link))
                }
                path.matches("search/.*") -> {
                    RouteInto(buildProductScreenUrl(productUrl = path))
                }
                path.matches("promo/.*") ||
                        path.matches("browse/.*") -> {
                    RouteInto(buildProductScreenUrl(productUrl = path))
                }
                path.matches(".*online-help-system[.]page.*") -> {
                    // A help link with no sectionName, or a blank one, opens the general help
                    // section; otherwise it opens the question screen.
                    if (link.getValueFromQueryString("sectionName").isNullOrBlank()) {
                        RouteInto("help_section_route")
                    } else
                        RouteInto(buildHelpQuestionUrl(link))
                }
                path.matches(".*basket[.]page.*") -> {
                    RouteInto(BasketDestination.route, changeTabBuilder = true, destination = BasketDestination)
                }
                path.matches(".*newReview[.]page.*") -> {
                    RouteInto(buildModalUrl(path), true)
                }
                // Catch-all for page links, so it must stay below the help, basket and review
                // checks or it would take them over.
                path.matches(".*.[.]page.*") -> {
                    if (base.matches("shop"))
                        RouteInto(buildProductScreenUrl(productUrl = link))
                    else
                        RouteInto(buildModalUrl(path), true)
                }
                // A link with no path opens the Home tab.
                path.isEmpty() -> {
                    RouteInto(HomeDestination.route, changeTabBuilder = true, destination = HomeDestination)
                }
                else -> RouteInto()
            }
        } else RouteInto()

    }

}
