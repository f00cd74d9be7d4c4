/*
 * Declares the local and web user-agent strings that ILocalConfiguration inherits.
 */
package com.garbelio.services.config.remoteConfig

interface ILocalConfigurationBase {
    val localUserAgent: String
    val webUserAgent: String
}
