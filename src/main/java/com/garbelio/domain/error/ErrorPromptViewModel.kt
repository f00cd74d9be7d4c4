package com.garbelio.domain.error

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * View model class for the prompt. Provides access to the correct state
 * and correct errors to be displayed. Listens for user interaction with the view so we can handle
 * the side effect of the screen.
 *
 * Can be extended in here for user action analytics and so on. It knows what it means for the user
 * to react to the message that are showing.
 */
@HiltViewModel
class ErrorPromptViewModel @Inject constructor(
    val errorStateCoordinator: IErrorStateCoordinator
) : ViewModel(), ErrorPromptUserInteractionInterface {

    /**
     * Actually manages the state
     */
    val state: Flow<ErrorState> = errorStateCoordinator.stateFlow

    /**
     * Starts monitoring the connection as soon as the view model is created.
     */
    init {
        // Collection runs in viewModelScope, so it stops when this view model is cleared.
        monitorConnection()
    }

    /**
     * Reflects the coordinator behaviour and performs the same command repeated to here
     */
    override fun monitorConnection() {
        // Each call launches another collector on the coordinator; calling it again while one runs
        // adds a second.
        errorStateCoordinator.monitorConnection(viewModelScope)
    }

    /**
     * Connection settings use case, invoked when the user reacts to a missing connection.
     */
    var connectionSettingsUseCase: IConnectionSettingsUseCase? = null

    /**
     * Triggered as soon as you react to the changes here
     */
    override fun userInteracted() {
        viewModelScope.launch {
            // take(1) acts only on the state current at the moment of interaction, then stops
            // collecting.
            state.take(1).collect {
                when (it) {
                    ErrorState.NONE -> Unit
                    ErrorState.NO_CONNECTION -> viewModelScope.launch {
                        // If no use case has been set, nothing happens; the scope goes in as the
                        // untyped params.
                        connectionSettingsUseCase?.invoke(viewModelScope)
                    }
                    ErrorState.FAILED_TO_LOAD -> viewModelScope.launch {
                        // The coordinator does nothing here if the state is already NONE.
                        errorStateCoordinator.refreshContent()
                    }
                }
            }
        }
    }
}
