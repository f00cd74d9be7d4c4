// Stand-in for Airship's AirshipConfigOptions (com.urbanairship, not served here): the take-off settings the app builds
// from its resources; the key, secret and log level are those of the production or development set.
package com.urbanairship

class AirshipConfigOptions private constructor(
    val appKey: String,
    val appSecret: String,
    val logLevel: Int,
    val notificationIcon: Int,
    val notificationAccentColor: Int,
    val urlAllowList: List<String>
) {
    /** Whether the stand-in may open [url] (an entry matches the URLs that start with it). */
    fun isUrlAllowed(url: String): Boolean = urlAllowList.any { url.startsWith(it) }

    class Builder {
        private var developmentAppKey = ""
        private var developmentAppSecret = ""
        private var developmentLogLevel = 0
        private var productionAppKey = ""
        private var productionAppSecret = ""
        private var productionLogLevel = 0
        private var inProduction = false
        private var notificationIcon = 0
        private var notificationAccentColor = 0
        private var urlAllowList = emptyList<String>()

        fun setDevelopmentAppKey(key: String) = apply { developmentAppKey = key }
        fun setDevelopmentAppSecret(secret: String) = apply { developmentAppSecret = secret }
        fun setDevelopmentLogLevel(level: Int) = apply { developmentLogLevel = level }
        fun setProductionAppKey(key: String) = apply { productionAppKey = key }
        fun setProductionAppSecret(secret: String) = apply { productionAppSecret = secret }
        fun setProductionLogLevel(level: Int) = apply { productionLogLevel = level }
        fun setInProduction(production: Boolean) = apply { inProduction = production }
        fun setNotificationIcon(icon: Int) = apply { notificationIcon = icon }
        fun setNotificationAccentColor(color: Int) = apply { notificationAccentColor = color }
        fun setUrlAllowList(vararg urls: String) = apply { urlAllowList = urls.toList() }

        fun build() = if (inProduction) {
            AirshipConfigOptions(productionAppKey, productionAppSecret, productionLogLevel, notificationIcon,
                notificationAccentColor, urlAllowList)
        } else {
            AirshipConfigOptions(developmentAppKey, developmentAppSecret, developmentLogLevel, notificationIcon,
                notificationAccentColor, urlAllowList)
        }
    }
}
