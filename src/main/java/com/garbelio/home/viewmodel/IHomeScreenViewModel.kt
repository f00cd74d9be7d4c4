package com.garbelio.home.viewmodel

import kotlinx.coroutines.flow.StateFlow

public interface IHomeScreenViewModel {

    public val configurationFlow: StateFlow<*>

    public fun navigateToProductScreen(url: String)

}
