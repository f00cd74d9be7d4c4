/*
 * Fetches the latest configuration from a remote service and stores it in one shared status model,
 * which a state flow exposes. configurationModel reads the current value of that flow.
 * updateConfiguration fills the model when the fetch succeeds. resetRemoteConfiguration clears the
 * local preferences, the update time and the model's config.
 */
package com.garbelio.domain.repository.config

import com.garbelio.platform.utils.logging.logError
import com.garbelio.platform.utils.logging.logTag
import com.garbelio.services.config.IConfigurationRemoteDataSource
import com.garbelio.services.config.remoteConfig.IConfigurationRepository
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel
import com.garbelio.services.config.remoteConfig.ILocalConfiguration
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class ConfigRepository @Inject constructor(
    private val configService: IConfigurationRemoteDataSource,
    private val localConfiguration: ILocalConfiguration,
    private val configConfigurationStatusModel: IConfigurationStatusModel
) : IConfigurationRepository {
    // A single flow wrapping the status model is shared by all accesses
    override val configurationModelFlow: MutableStateFlow<IConfigurationStatusModel> =
        MutableStateFlow(configConfigurationStatusModel)

    override val configurationModel: IConfigurationStatusModel
        get() = configurationModelFlow.value

    override fun resetRemoteConfiguration() {
        localConfiguration.clearConfigPreferences()
        localConfiguration.timeLastConfigUpdate = 0L
        configConfigurationStatusModel.deleteConfig()
        // The flow already holds this same instance, so StateFlow's equality check means this
        // assignment emits nothing. Collectors see the cleared model only by reading it again.
        configurationModelFlow.value = configConfigurationStatusModel
    }

    override suspend fun updateConfiguration(): Boolean {
        try {
            withContext(Dispatchers.IO) {
                configService.getLatestConfiguration(
                    localConfiguration.configServer, localConfiguration.apiKey
                )
            }.also { response ->
                if (response.isSuccessful) {
                    // The fetch runs on the IO dispatcher. A failed response or a null body keeps
                    // the previous config. A new config changes the shared model in place, without
                    // a new flow emission.
                    response.body()?.let { configurationDTO ->
                        configConfigurationStatusModel.config = configurationDTO
                    }
                }
            }
        } catch (e: Exception) {
            logError(logTag(), e)
        }
        // Returns true whether the fetch succeeded, failed or threw, so callers cannot learn the
        // outcome from this value.
        return true
    }
}
