/*
 * Two connection states, published through the network status flow.
 */
package com.garbelio.platform.utils.network

enum class InternetConnectionStatus {
    CONNECTED,
    DISCONNECTED
}
