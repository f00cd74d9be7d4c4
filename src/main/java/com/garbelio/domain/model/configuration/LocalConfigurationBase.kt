package com.garbelio.domain.model.configuration

import com.garbelio.services.config.remoteConfig.ILocalConfigurationBase
import javax.inject.Inject

/**
 * The user agents of the device, which the app's own user agents extend.
 */
class LocalConfigurationBase @Inject constructor() : ILocalConfigurationBase {
    override val localUserAgent: String = System.getProperty("http.agent").orEmpty()
    override val webUserAgent: String = localUserAgent
}
