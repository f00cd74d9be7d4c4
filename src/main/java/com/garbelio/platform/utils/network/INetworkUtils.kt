/*
 * Contract for checking reachability and exposing a connection-status flow that callers can
 * replace.
 */
package com.garbelio.platform.utils.network

import kotlinx.coroutines.flow.StateFlow

interface INetworkUtils {
    fun isNetworkReachable(): Boolean

    fun getConnectionStateFlow(): StateFlow<InternetConnectionStatus>

    fun setConnectionStateFlow(connectionStateFlow: StateFlow<InternetConnectionStatus>)
}
