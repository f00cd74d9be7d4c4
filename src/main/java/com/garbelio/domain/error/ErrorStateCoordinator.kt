package com.garbelio.domain.error

import com.garbelio.platform.utils.network.INetworkUtils
import com.garbelio.platform.utils.network.InternetConnectionStatus
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** Manages and reports on connection and refresh statuses. */
@ExperimentalCoroutinesApi
@Singleton
class ErrorStateCoordinator @Inject constructor(private val networkUtils: INetworkUtils) :
    IErrorStateCoordinator, IErrorStateReporter {

    /**
     * No replay, so an emit with no collector is dropped; callers must already collect the flow
     * from contentFailedToLoad.
     */
    private val observerChannel = MutableSharedFlow<Boolean>()
    /**
     * Starts at NONE and never re-emits an equal value.
     */
    private val statusChannel = MutableStateFlow(ErrorState.NONE)
    override val stateFlow: Flow<ErrorState> get() = statusChannel

    /** Cache of the last received connection status. */
    private var latestConnectionStatus: InternetConnectionStatus =
        InternetConnectionStatus.CONNECTED

    /** Cache of the current [ErrorState]. Used to prevent duplicate emitting. */
    private var currentState: ErrorState = ErrorState.NONE

    /**
     * If the [InternetConnectionStatus] has changed responds accordingly. Triggered by subscribing
     * to the connection state flow provided by [networkUtils].
     *
     * @param connectionStatus The current [InternetConnectionStatus]
     */
    internal suspend fun setConnectionStatus(connectionStatus: InternetConnectionStatus) {

        // prevent duplication
        if (latestConnectionStatus == connectionStatus) return

        // The cache starts as CONNECTED, so a first CONNECTED report does nothing.
        when (connectionStatus) {
            InternetConnectionStatus.CONNECTED -> {
                // if in error state reset state and retry
                if (currentState != ErrorState.NONE) refreshContent()
            }
            InternetConnectionStatus.DISCONNECTED -> {
                // set network error
                setState(ErrorState.NO_CONNECTION)
            }
        }

        // Updated only after handling, so if refreshContent is cancelled during its delay the same
        // status is handled again.
        latestConnectionStatus = connectionStatus
    }

    /**
     * Checks that the [requested] error state has changed, and if so sets the current state to the
     * [requested] and emits it to the status channel.
     *
     * @param requested The [ErrorState] to be set if different to the current state
     */
    private fun setState(requested: ErrorState): Boolean {
        // Returns true only on a real change; refreshContent relies on this to skip needless
        // refreshes.
        return if (currentState != requested) {
            currentState = requested
            statusChannel.value = requested
            true
        } else {
            false
        }
    }

    override suspend fun contentFailedToLoad(): Flow<Boolean> {
        // A reachable network means the content itself failed; otherwise report the connection.
        when (networkUtils.isNetworkReachable()) {
            true -> setState(ErrorState.FAILED_TO_LOAD)
            false -> setState(ErrorState.NO_CONNECTION)
        }
        return observerChannel
    }

    override fun monitorConnection(scope: CoroutineScope) = scope.launch {
        networkUtils
            .getConnectionStateFlow()
            .collect { status ->
                status?.let { setConnectionStatus(connectionStatus = status) }
            }
    }

    override suspend fun navigated() {
        // NO_CONNECTION is kept; only a returning connection clears it.
        if (currentState == ErrorState.FAILED_TO_LOAD) setState(ErrorState.NONE)
    }

    override suspend fun refreshContent() {
        // Already NONE means no error to recover from, so observers get no true.
        if (!setState(ErrorState.NONE)) return

        // let coordinator finish emitting current state updates
        delay(1000)
        observerChannel.emit(true)
    }
}
