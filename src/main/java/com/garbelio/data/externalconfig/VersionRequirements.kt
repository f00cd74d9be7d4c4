/*
 * Holds minimum and current versions, with the minimum OS version kept as text.
 */
package com.garbelio.data.externalconfig

data class VersionRequirements(
    val minimum: VersionNumber,
    var current: VersionNumber,
    var minimumOSVersion: String
)
