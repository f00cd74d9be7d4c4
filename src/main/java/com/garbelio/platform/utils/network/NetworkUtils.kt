/*
 * Tracks whether the device is online and publishes changes as a StateFlow. On construction it
 * takes a reachability snapshot, then registers a default-network callback. That callback's
 * constructor re-checks the active network, and its onAvailable and onLost push CONNECTED or
 * DISCONNECTED. Every path goes through send, which drops repeated values, so the flow emits only
 * on change. setConnectionStateFlow swaps the flow that getConnectionStateFlow returns, without
 * touching the internal one.
 */
package com.garbelio.platform.utils.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.core.content.ContextCompat
import com.garbelio.data.qualifier.AppContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Singleton
class NetworkUtils @Inject constructor(
    @AppContext private val context: Context,
) : INetworkUtils {
    private val connectivityManager =
        ContextCompat.getSystemService(context, ConnectivityManager::class.java)

    private var currentConnectionStatus: InternetConnectionStatus? = null

    /**
     * Starts null; the first send in init always replaces it, because currentConnectionStatus also
     * starts null.
     */
    private var statusChannel = MutableStateFlow<InternetConnectionStatus?>(null)

    private var connectionStateFlow: StateFlow<InternetConnectionStatus?> =
        statusChannel as StateFlow<InternetConnectionStatus?>

    private var networkChangeCallback: NetworkChangeCallback? = null

    init {
        observeNetworkChanges()
    }

    private fun observeNetworkChanges() {
        val status = if (isNetworkReachable()) {
            InternetConnectionStatus.CONNECTED
        } else {
            InternetConnectionStatus.DISCONNECTED
        }

        send(status)

        try {
            if (networkChangeCallback != null) {
                connectivityManager?.unregisterNetworkCallback(networkChangeCallback!!)
            } else if (connectivityManager != null) {
                networkChangeCallback = NetworkChangeCallback(connectivityManager)
            }
        } catch (_: Exception) { }

        try {
            // The new callback's init sends again using NET_CAPABILITY_INTERNET instead of the
            // transport check, and send drops the result if it is unchanged.
            connectivityManager?.registerDefaultNetworkCallback(NetworkChangeCallback(connectivityManager))
        } catch (_: Exception) { }
    }

    private fun send(status: InternetConnectionStatus) {
        // For example, onAvailable for a second network while already CONNECTED changes nothing.
        if (status != currentConnectionStatus) {
            currentConnectionStatus = status
            statusChannel.value = status
        }
    }

    override fun getConnectionStateFlow(): StateFlow<InternetConnectionStatus> =
        connectionStateFlow as StateFlow<InternetConnectionStatus>

    override fun isNetworkReachable(): Boolean {
        // Only Wi-Fi or cellular transports count, so an Ethernet-only active network returns
        // false.
        if (connectivityManager == null) return false
        val network = connectivityManager.activeNetwork ?: return false
        val connection = connectivityManager.getNetworkCapabilities(network) ?: return false
        return connection.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            connection.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    }

    override fun setConnectionStateFlow(connectionStateFlow: StateFlow<InternetConnectionStatus>) {
        // Replaces only the returned flow; send keeps writing to statusChannel, which the new flow
        // does not read.
        this.connectionStateFlow = connectionStateFlow
    }

    inner class NetworkChangeBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing extra defaults to false, so the receiver reports CONNECTED.
            val noConn = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)

            if (noConn) {
                send(InternetConnectionStatus.DISCONNECTED)
            } else {
                send(InternetConnectionStatus.CONNECTED)
            }
        }
    }

    inner class NetworkChangeCallback(connectivityManager: ConnectivityManager) :
        ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            send(InternetConnectionStatus.CONNECTED)
        }

        override fun onLost(network: Network) {
            send(InternetConnectionStatus.DISCONNECTED)
        }

        init {
            // Runs at construction, before any platform callback, so the flow reflects the current
            // default network at once; a network without NET_CAPABILITY_INTERNET, or with unknown
            // capabilities, counts as disconnected.
            val network = connectivityManager.activeNetwork

            if (network == null) {
                send(InternetConnectionStatus.DISCONNECTED)
            } else {
                val capability = connectivityManager.getNetworkCapabilities(network)
                if (capability?.hasCapability(
                        NetworkCapabilities.NET_CAPABILITY_INTERNET,
                    ) == true
                ) {
                    send(InternetConnectionStatus.CONNECTED)
                } else {
                    send(InternetConnectionStatus.DISCONNECTED)
                }
            }
        }
    }
}
