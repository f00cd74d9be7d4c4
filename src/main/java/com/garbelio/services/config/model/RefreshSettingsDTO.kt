/*
 * Holds three mutable refresh intervals, for the config cache, the web view and departments, each
 * defaulting to 0.
 */
package com.garbelio.services.config.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RefreshSettingsDTO(
    var configCacheRefreshInterval: Long = 0L,
    var webViewRefreshInterval: Long = 0L,
    var departmentsRefreshInterval: Long = 0L
) : Serializable
