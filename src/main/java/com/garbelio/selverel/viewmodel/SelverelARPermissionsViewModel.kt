/*
 * Backs the camera-permission step that leads to the try-on screen, as a Hilt view model. Toolbar
 * state goes to the toolbar repository, and navigation goes through the navigation repository's
 * modal controller. The permission use case is set after construction, so setUseCase must run
 * before getCameraPermission.
 */
package com.garbelio.selverel.viewmodel

import android.Manifest

import androidx.lifecycle.ViewModel

import com.garbelio.domain.model.toolbar.IToolbarDispatcher
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.permissions.IPermissionRequestUseCase
import com.garbelio.domain.permissions.PermissionState
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.platform.utils.navigation.singleNavigate

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class SelverelARPermissionsViewModel

@Inject
constructor(
    private val toolbarRepository: IToolbarRepository,
    private val navigationRepository: INavigationRepository,
) : ViewModel(), IToolbarDispatcher {

    // Reading it before setUseCase throws UninitializedPropertyAccessException.
    private lateinit var useCase: IPermissionRequestUseCase

    suspend fun getCameraPermission(shouldAsk: Boolean, delay: Boolean): PermissionState {
        return useCase.invoke(Manifest.permission.CAMERA, shouldAsk, delay)
    }

    fun navigateBack() {
        navigationRepository.modalNavigateBack()
    }

    fun navigateToTryOnScreen() {
        // Does nothing when the modal controller is null.
        navigationRepository.modalNavController?.singleNavigate("selverel_try_on_screen")
    }

    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }

    // A later call replaces the earlier use case.
    fun setUseCase(useCase: IPermissionRequestUseCase) {
        this.useCase = useCase
    }
}
