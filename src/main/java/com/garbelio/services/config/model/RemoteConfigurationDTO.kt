/*
 * Groups remotely supplied app settings: version data, several path lists, a string-to-string path
 * map, action paths, refresh and content settings, blocked URLs, an optional update message and
 * sort orders.
 */
package com.garbelio.services.config.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * updateMessage is the only field without a default, so every constructor call must pass it, even
 * as null.
 */
@Keep
data class RemoteConfigurationDTO(
    var versions: AppVersionsDTO = AppVersionsDTO(),
    var transactionPaths: List<String> = listOf(),
    var successfulRegistrationPaths: List<String> = listOf(),
    var webViewPaths: Map<String, String> = mapOf(),
    var modalPaths: List<String> = listOf(),
    var loginPaths: List<String> = listOf(),
    var actionPaths: ActionPathsDTO = ActionPathsDTO(),
    var refreshSettings: RefreshSettingsDTO = RefreshSettingsDTO(),
    var content: ContentDTO = ContentDTO(),
    var blockListedUrls: List<String> = listOf(),
    var updateMessage: UpdateMessageDTO?,
    var sortOrder: List<NativePLPSortOrderDTO> = listOf()

) : Serializable
