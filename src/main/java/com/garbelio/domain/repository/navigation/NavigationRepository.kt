/*
 * Drives navigation over two controllers: a modal host whose main_screen_route means no modal is
 * open, and the main host that holds the tabs. isModal is derived from the modal host's route and
 * decides whether a call first closes modals or acts on the main host. Outside the main activity,
 * modal and back calls use the activity's fragment back stack instead, and isModal is always true.
 * currentTab is updated alongside each main navigation.
 */
package com.garbelio.domain.repository.navigation

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import com.garbelio.platform.navigation.HomeDestination
import com.garbelio.platform.navigation.INavigation
import com.garbelio.platform.utils.navigation.changeTabBuilder
import com.garbelio.platform.utils.navigation.clearScreen
import com.garbelio.platform.utils.navigation.lifecycleIsResumed
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

@Singleton
class NavigationRepository : INavigationRepository {
    override var modalNavController: NavHostController? = null
    override var mainNavController: NavHostController? = null
    override var activity: FragmentActivity? = null
    override var isMainActivity: Boolean = true
    override var currentTab: MutableStateFlow<INavigation> = MutableStateFlow(HomeDestination)
    override var deepLink: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * Pops modal entries down to main_screen_route but keeps that route, so every open modal
     * closes in one call.
     */
    override fun closeAllModals() {
        modalNavController?.popBackStack(
            route = "main_screen_route",
            inclusive = false
        )
    }

    override fun closeModal() {
        if (isMainActivity) modalNavController?.popBackStack()
        else activity?.supportFragmentManager?.popBackStack()
    }

    /**
     * This is null while a modal is showing, so popBackStack does nothing then.
     */
    override val mainNavigationController: NavHostController?
        get() = if (!isModal) mainNavController else null

    /**
     * In the main activity, a null modal controller or destination gives a null route, which
     * differs from main_screen_route, so isModal is true.
     */
    override val isModal: Boolean
        get() = if (isMainActivity) {
            modalNavController?.currentDestination?.route != "main_screen_route"
        } else true

    /**
     * A null route becomes the string "null". Matching is by substring, so passing "home" matches
     * "home_screen".
     */
    override fun isCurrentMainNavDestination(route: String): Boolean =
        mainNavController?.currentBackStackEntry?.destination?.route.toString().contains(route)

    override fun isTab(route: INavigation): Boolean = route == currentTab.value


    override fun modalNavigateBack() {
        if (isMainActivity) closeAllModals()
        else activity?.supportFragmentManager?.popBackStack()
    }

    // Going back from a main tab screen returns to the home tab instead of popping the stack
    override fun popBackStack() {
        mainNavigationController?.run {
            // Acts only on a resumed entry, which ignores repeated back presses during a
            // transition. The saved, basket, account and shop routes switch to the home tab
            // without clearing, and any other route pops normally.
            if (currentBackStackEntry?.lifecycleIsResumed() == true)
                when (currentBackStackEntry?.destination?.route) {
                    "saved_screen" -> safeNavigateToMainDestination(
                        destination = HomeDestination,
                        changeTab = true,
                        clearScreen = false
                    )

                    "basket_screen" -> safeNavigateToMainDestination(
                        destination = HomeDestination,
                        changeTab = true,
                        clearScreen = false
                    )

                    "account_screen" ->
                        safeNavigateToMainDestination(
                            destination = HomeDestination,
                            changeTab = true,
                            clearScreen = false
                        )

                    "shop_screen" -> safeNavigateToMainDestination(
                        destination = HomeDestination,
                        changeTab = true,
                        clearScreen = false
                    )

                    else -> this.popBackStack()
                }
        }
    }

    override fun safeNavigateToMainDestination(
        destination: INavigation,
        changeTab: Boolean,
        clearScreen: Boolean,
        route: String?
    ) {
        // Any exception from closing modals or navigating is caught and ignored, so the caller
        // gets no sign of failure.
        try {

            // Modals close first so the main host is in front. currentTab is set before navigate,
            // so it keeps the new value even if navigate then throws.
            if (isModal) closeAllModals()
            mainNavController?.run {
                currentTab.value = destination
                navigate(
                    route ?: destination.route,
                    if (changeTab) this.changeTabBuilder() else null
                )
            }
            // This runs after navigate and uses the destination's own route, not the custom route
            // argument.
            if (clearScreen) mainNavController?.clearScreen(destination.route)
        } catch (e: Exception) {
        }
    }

    override fun resetNavStacks() {
        if (!isModal) {
            try {
                currentTab.value = HomeDestination
                mainNavController?.run {
                    popBackStack("home_screen", inclusive = false)
                    navigate(HomeDestination.route, this.changeTabBuilder())
                }
                mainNavController?.clearScreen("home_screen")
            } catch (e: Exception) {
            }
        } else {
            // After closing modals it retries once, but only if that cleared them. Outside the
            // main activity isModal stays true, so the main stack is never reset there.
            closeAllModals()
            if (!isModal) resetNavStacks()
        }
    }

    /**
     * The activity is recreated only in the main activity; elsewhere the call does nothing.
     */
    override fun restartActivity() {
        if (isMainActivity)
            activity?.recreate()
    }
}
