/*
 * Contract for the one object that holds the app's navigation controllers and activity and routes
 * back, tab and modal navigation between them. The controllers and activity are nullable vars that
 * callers set from outside.
 */
package com.garbelio.domain.repository.navigation

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import com.garbelio.platform.navigation.INavigation
import kotlinx.coroutines.flow.MutableStateFlow

interface INavigationRepository {
    val isModal: Boolean

    var isMainActivity: Boolean

    var modalNavController: NavHostController?

    var mainNavController: NavHostController?

    var activity: FragmentActivity?

    val mainNavigationController: NavHostController?

    var currentTab: MutableStateFlow<INavigation>

    var deepLink: MutableStateFlow<String>

    fun closeAllModals()

    fun closeModal()

    fun isTab(route: INavigation): Boolean

    /**
     * clearScreen defaults to true and route to null, so callers usually pass only the destination
     * and changeTab.
     */
    fun safeNavigateToMainDestination(
        destination: INavigation,
        changeTab: Boolean,
        clearScreen: Boolean = true,
        route: String? = null
    )

    fun resetNavStacks()

    fun popBackStack()

    fun modalNavigateBack()

    fun restartActivity()

    fun isCurrentMainNavDestination(route: String): Boolean
}
