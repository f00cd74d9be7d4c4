/*
 * Turns a deep-link string into a RouteInto that tells navigation which route to open, whether to
 * show it as a modal and whether to switch tab. Extension helpers split the link into a host, its
 * sub-parts and a path; the host picks a branch, and the last sub-part or the path refines it.
 * Some branches call out: shop links with an end segment query a department flow, help links look
 * up content by id, and calendar links read a remote feature flag and the navigation repository.
 * Unknown or incomplete links yield the default RouteInto, whose route is empty.
 */
package com.garbelio.domain.utils

import com.garbelio.domain.extensions.getAllDeepLinkSubParts
import com.garbelio.domain.extensions.getDeepLinkHost
import com.garbelio.domain.extensions.getDeepLinkPath
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.usecase.CheckPathIsDepartmentUseCase
import com.garbelio.domain.usecase.GetHelpContentFromIdUseCase
import com.garbelio.domain.usecase.HelpContentResult
import com.garbelio.platform.extension.matches
import com.garbelio.platform.navigation.AccountDestination
import com.garbelio.platform.navigation.BasketDestination
import com.garbelio.platform.navigation.HomeDestination
import com.garbelio.platform.navigation.SaveForLaterDestination
import com.garbelio.platform.navigation.ShopDestination
import com.garbelio.platform.navigation.buildCalendarUrl
import com.garbelio.platform.navigation.buildCategoryScreenUrl
import com.garbelio.platform.navigation.buildHelpAnswerUrl
import com.garbelio.platform.navigation.buildHelpQuestionUrl
import com.garbelio.platform.navigation.buildModalUrl
import com.garbelio.platform.navigation.buildProductScreenUrl
import com.garbelio.platform.navigation.buildSignInModalUrl
import com.garbelio.services.config.IFeatureRemoteDataSource

import kotlinx.coroutines.flow.firstOrNull

/**
 * Holds no state; every collaborator is passed into the call, so one instance can serve any number
 * of links.
 */
class DeepLinkProcessor {
    suspend fun getRouteFromDeepLink(
        link: String,
        checkPathIsDepartmentUseCase: CheckPathIsDepartmentUseCase,
        getHelpContentFromIdUseCase: GetHelpContentFromIdUseCase,
        featureRemoteDataSource: IFeatureRemoteDataSource,
        navigationRepository: INavigationRepository
    ): RouteInto {
        val first = link.getDeepLinkHost()
        val allList = link.getAllDeepLinkSubParts()
        // deepLink is the last sub-part, or null when there is none; the shop, modal, web and
        // calendar branches key off it, while help uses the first sub-part instead.
        val deepLink = allList.lastOrNull()
        val path = link.getDeepLinkPath()
        // The first matching host wins, and a host that matches none falls through to the empty
        // RouteInto at the end.
        return when {
            first.matches("myaccount")
            -> RouteInto(
                route = AccountDestination.route,
                changeTabBuilder = true,
                destination = AccountDestination
            )
            first.matches("home") -> RouteInto(
                route = HomeDestination.route,
                changeTabBuilder = true,
                destination = HomeDestination
            )
            first.matches("savedforlater") ->
                RouteInto(
                    route = SaveForLaterDestination.route,
                    changeTabBuilder = true,
                    destination = SaveForLaterDestination
                )

            // Search, promo and browse links all hand the whole path, not just the last part, to
            // the product screen.
            first.matches("search") ||
                    first.matches("promo") ||
                    first.matches("browse") ->
                RouteInto(
                    route = buildProductScreenUrl(productUrl = path)
                )

            first.matches("shop") -> {
                when {
                    deepLink == null-> {
                        RouteInto(
                            route = "shop_screen",
                            changeTabBuilder = true,
                            destination = ShopDestination
                        )
                    }

                    // The .prd check comes before .end, so a segment containing both is routed as
                    // a product page.
                    deepLink.matches(".*[.]prd.*") ->
                        RouteInto(route = buildProductScreenUrl(productUrl = deepLink))

                    deepLink.matches(".*[.]end.*") -> {
                        // Only the first emission of the department flow is used; a flow that
                        // completes without emitting gives null.
                        val flowResult = checkPathIsDepartmentUseCase.execute(path)
                        when (val department = flowResult.firstOrNull()) {
                            null -> {
                                // With no department found, the full original link, not the path,
                                // goes to the product screen.
                                RouteInto(route = buildProductScreenUrl(productUrl = link))
                            }
                            else -> {
                                // A department with no sections is shown as a product list at its
                                // own url; one with sections opens the category screen by name and
                                // dimension.
                                when (department.sections.isEmpty()) {
                                    true -> {
                                        RouteInto(route = buildProductScreenUrl(productUrl = department.url))
                                    }
                                    false -> {
                                        RouteInto(route = buildCategoryScreenUrl(department.name, department.dimension))
                                    }
                                }
                            }
                        }
                    }

                    // A purely numeric last part such as 12345 becomes a category screen with an
                    // empty name and 12345 as the dimension; values outside the Int range make
                    // toIntOrNull return null and fall through to the later checks.
                    deepLink.toIntOrNull() != null -> {
                        RouteInto(route = buildCategoryScreenUrl("", deepLink))
                    }

                    deepLink.matches(".*.[.]page.*") ->
                        RouteInto(route = buildProductScreenUrl(productUrl = deepLink))

                    else -> {
                        RouteInto()
                    }
                }
            }
            first.matches("basket") -> {
                RouteInto(
                    route = BasketDestination.route,
                    changeTabBuilder = true,
                    destination = BasketDestination
                )
            }
            first.matches("modal") -> {
                when {
                    // A modal link needs a last sub-part to name the modal; without one nothing is
                    // opened.
                    deepLink != null -> RouteInto(
                        route = buildModalUrl(deepLink),
                        isModal = true
                    )
                    else -> RouteInto()
                }
            }
            first.matches("web") -> {
                when {
                    // When the first sub-part is account, all sub-parts are joined with slashes,
                    // so parts account and orders give account/orders, and that string builds a
                    // sign-in modal.
                    allList.firstOrNull()?.matches("account") == true -> {
                        val string = link.getAllDeepLinkSubParts().joinToString("/")
                        RouteInto(
                            route = buildSignInModalUrl(string),
                            isModal = true,
                        )
                    }

                    deepLink != null -> RouteInto(route = buildProductScreenUrl(productUrl = deepLink))
                    else -> RouteInto()
                }
            }
            first.matches("help") -> {
                val id = allList.firstOrNull()

                // Without an id the help section route opens; with one, the lookup result picks an
                // answer screen for a question, a question list for a section, or the empty route
                // for anything else.
                when {
                    id != null -> {
                        when (val content = getHelpContentFromIdUseCase.execute(id)) {
                            is HelpContentResult.Question -> RouteInto(
                                route = buildHelpAnswerUrl(content.content.id, content.content.question)
                            )
                            is HelpContentResult.Section -> RouteInto(
                                route = buildHelpQuestionUrl(content.content.id)
                            )
                            else -> {
                                RouteInto()
                            }
                        }

                    }
                    else -> RouteInto(route = "help_section_route")
                }
            }
            first.matches("calendar") -> {
                when {
                    // The calendar route is offered only while the remote flag is on; its argument
                    // is true just when the last sub-part equals item, and the tab is switched
                    // only when isTab(HomeDestination) returns false.
                    featureRemoteDataSource.getBoolean("amplience_calendar") -> {
                        RouteInto(
                            route = buildCalendarUrl(deepLink?.equals("item") == true),
                            changeTabBuilder = navigationRepository.isTab(HomeDestination).not(),
                            isModal = false
                        )
                    }
                    else -> RouteInto()
                }
            }
            else -> {
                RouteInto()
            }
        }
    }

}
