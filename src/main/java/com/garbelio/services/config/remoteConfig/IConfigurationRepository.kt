/*
 * Exposes the configuration model as a snapshot and as a StateFlow, with calls to reset it or
 * fetch an update that reports success as a Boolean.
 */
package com.garbelio.services.config.remoteConfig

import kotlinx.coroutines.flow.StateFlow

interface IConfigurationRepository {
    val configurationModel: IConfigurationStatusModel
    val configurationModelFlow: StateFlow<IConfigurationStatusModel>
    fun resetRemoteConfiguration()
    suspend fun updateConfiguration(): Boolean
}
