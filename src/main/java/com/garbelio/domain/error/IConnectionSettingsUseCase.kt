package com.garbelio.domain.error

import com.garbelio.platform.base.Failure
import com.garbelio.platform.base.UseCaseResponse

/**
 * Use case interface for opening the device's internet connectivity settings.
 */
interface IConnectionSettingsUseCase {

    /**
     * params defaults to null; the view model passes its scope here.
     */
    suspend operator fun invoke(params: Any? = null): UseCaseResponse<Failure, Boolean>
}
