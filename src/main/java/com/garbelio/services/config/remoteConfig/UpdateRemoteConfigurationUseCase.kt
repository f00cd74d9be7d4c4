/*
 * Throttles remote configuration fetches to one per updateFrequency seconds and records the time
 * only of successful ones.
 */
package com.garbelio.services.config.remoteConfig

import javax.inject.Inject

class UpdateRemoteConfigurationUseCase @Inject constructor(
    private val configRepository: IConfigurationRepository,
    private val localConfiguration: ILocalConfiguration
) {
    suspend operator fun invoke(): Boolean {
        val updateTimeoutMillis = configRepository.configurationModel.updateFrequency * 1000
        val currentTimeMillis = System.currentTimeMillis()

        // For example, updateFrequency 3600 gives 3,600,000 ms, so after an update at time T a
        // fetch runs only after T+3,600,000. Earlier calls return true without fetching.
        if (currentTimeMillis > localConfiguration.timeLastConfigUpdate + updateTimeoutMillis) {
            val response = configRepository.updateConfiguration()

            // A failure keeps the old timestamp, so the next call retries at once.
            if (response) {
                localConfiguration.timeLastConfigUpdate = currentTimeMillis
            }

            return response
        }

        return true
    }
}
