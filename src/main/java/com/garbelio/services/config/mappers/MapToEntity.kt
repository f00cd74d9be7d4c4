/*
 * Converts the remote configuration DTO tree into data-layer entities, with one stateless
 * mapToEntity extension per DTO type. RemoteConfigurationDTO.mapToEntity is the root. It builds
 * the version requirements, then calls the nested mappers for action paths, refresh settings,
 * content and sort orders. ContentDTO in turn maps its banners, footer links, app override,
 * registration content and key DTOs. The functions share no state, so they can be called in any
 * order.
 */
package com.garbelio.services.config.mappers

import com.garbelio.data.externalconfig.ActionPaths
import com.garbelio.data.externalconfig.AppOverride
import com.garbelio.data.externalconfig.Content
import com.garbelio.data.externalconfig.FooterContent
import com.garbelio.data.externalconfig.NativePLPSortOrder
import com.garbelio.data.externalconfig.RefreshSettings
import com.garbelio.data.externalconfig.RegistrationContent
import com.garbelio.data.externalconfig.RemoteConfiguration
import com.garbelio.data.externalconfig.TradingBanner
import com.garbelio.data.externalconfig.UpdateMessage
import com.garbelio.data.externalconfig.VersionNumber
import com.garbelio.data.externalconfig.VersionRequirements
import com.garbelio.services.config.model.ActionPathsDTO
import com.garbelio.services.config.model.AmplienceKeyDTO
import com.garbelio.services.config.model.AppOverrideDTO
import com.garbelio.services.config.model.ContentDTO
import com.garbelio.services.config.model.FooterContentDTO
import com.garbelio.services.config.model.NativePLPSortOrderDTO
import com.garbelio.services.config.model.RefreshSettingsDTO
import com.garbelio.services.config.model.RegistrationContentDTO
import com.garbelio.services.config.model.RemoteConfigurationDTO
import com.garbelio.services.config.model.TradingBannerDTO
import com.garbelio.services.config.model.UpdateMessageDTO
import com.garbelio.services.homescreen.amplience.data.AmplienceKey

/**
 * Constructor arguments here are positional, so they must follow the entity's parameter order.
 * Swapping two fields of the same type would still compile and silently exchange their values.
 */
fun FooterContentDTO.mapToEntity(): FooterContent = FooterContent(
    label,
    URL
)

fun TradingBannerDTO.mapToEntity(): TradingBanner = TradingBanner(
    imageURL,
    pageURL,
    dimension,
    contentDescription,
    tag
)

fun ActionPathsDTO.mapToEntity(): ActionPaths = ActionPaths(
    doneAction,
    cancelAction,
    backAction
)

fun RefreshSettingsDTO.mapToEntity(): RefreshSettings = RefreshSettings(
    configCacheRefreshInterval,
    webViewRefreshInterval,
    departmentsRefreshInterval
)

/**
 * Lists are mapped element by element, so an empty advertisingSlots or footer list gives an empty
 * list. app_override, register_content and amplienceKeys are mapped without a safe call, so they
 * must be non-null here.
 */
fun ContentDTO.mapToEntity(): Content = Content(
    advertisingSlots.map { it.mapToEntity() },
    footer.map { it.mapToEntity() },
    contactNumber,
    helpURL,
    app_override.mapToEntity(),
    register_content.mapToEntity(),
    creditProvider,
    amplienceKeys.mapToEntity()
)

fun UpdateMessageDTO.mapToEntity(): UpdateMessage = UpdateMessage(
    type,
    header,
    message,
    primaryCTALabel,
    secondaryCTALabel,
    displayInterval
)

fun AppOverrideDTO.mapToEntity(): AppOverride = AppOverride(
    suggestionsTitle,
    invalidatedBiometrics
)

fun RegistrationContentDTO.mapToEntity(): RegistrationContent = RegistrationContent(
    bulletPoints,
    findOutMoreHtml
)

fun AmplienceKeyDTO.mapToEntity(): AmplienceKey = AmplienceKey(
    homeScreen
)

/**
 * Only updateMessage uses a safe call, so a null message stays null in the entity, while every
 * other nested DTO is mapped unconditionally. The path lists and blockListedUrls pass through
 * unchanged.
 */
fun RemoteConfigurationDTO.mapToEntity(): RemoteConfiguration = RemoteConfiguration(
    extractVersionRequirementsEntity(),
    transactionPaths,
    successfulRegistrationPaths,
    webViewPaths,
    modalPaths,
    loginPaths,
    actionPaths.mapToEntity(),
    refreshSettings.mapToEntity(),
    content.mapToEntity(),
    blockListedUrls,
    updateMessage?.mapToEntity(),
    sortOrder.map { it.mapToEntity() }
)

fun NativePLPSortOrderDTO.mapToEntity(): NativePLPSortOrder = NativePLPSortOrder(
    displayName,
    sortBy,
    sortOrder,
    accessibilityLabel
)

/**
 * Parses current and minimum through VersionNumber.fromString but passes minimumOSVersion on as
 * the raw string. Named arguments keep each value in the right slot even though the locals are
 * declared in a different order.
 */
fun RemoteConfigurationDTO.extractVersionRequirementsEntity(): VersionRequirements {
    val remoteRequiredVersion = VersionNumber.fromString(versions.current)
    val remoteMinimumVersion = VersionNumber.fromString(versions.minimum)
    val remoteMinimumOSVersion = versions.minimumOSVersion

    return VersionRequirements(
        minimum = remoteMinimumVersion,
        current = remoteRequiredVersion,
        minimumOSVersion = remoteMinimumOSVersion
    )
}
