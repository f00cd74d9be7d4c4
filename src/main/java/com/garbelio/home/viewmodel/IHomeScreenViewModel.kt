/*
 * Declares the home screen view model as callers see it: configuration and loading state flows
 * plus navigation to a product screen by URL.
 */
package com.garbelio.home.viewmodel

import com.garbelio.fuse.model.LoadingState
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel
import kotlinx.coroutines.flow.StateFlow

public interface IHomeScreenViewModel {

    public val configurationFlow: StateFlow<IConfigurationStatusModel>

    public fun navigateToProductScreen(url: String)

    public val loadingState: StateFlow<LoadingState>

}
