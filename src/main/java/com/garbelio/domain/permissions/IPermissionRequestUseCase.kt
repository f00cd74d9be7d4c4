/*
 * Suspending contract that checks or requests one permission and returns its state.
 */
package com.garbelio.domain.permissions

interface IPermissionRequestUseCase {
    suspend operator fun invoke(permission: String, shouldAsk: Boolean = true, delayRequest: Boolean = false): PermissionState
}
