package com.garbelio.data.externalconfig

/**
 * Represents the refresh intervals for data refresh services
 */
data class RefreshSettings(
    var configCacheRefreshInterval: Long,
    var webviewRefreshInterval: Long,
    var departmentsRefreshInterval: Long
)
