/*
 * Groups app settings into one data class whose properties are all var, so each can be reassigned
 * after construction; only updateMessage is nullable.
 */
package com.garbelio.data.externalconfig

data class RemoteConfiguration(
    var versions: VersionRequirements,
    var transactionPaths: List<String>,
    var successfulRegistrationPaths: List<String>,
    var webViewPaths: Map<String, String>,
    var modalPaths: List<String>,
    var loginPaths: List<String>,
    var actionPaths: ActionPaths,
    var refreshSettings: RefreshSettings,
    var content: Content,
    var blockListedUrls: List<String>,
    var updateMessage: UpdateMessage?,
    var sortOrder: List<NativePLPSortOrder>,
)
