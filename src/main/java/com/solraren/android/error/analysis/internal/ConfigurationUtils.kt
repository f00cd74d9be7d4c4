/*
 * Gathers the error analysis module's settings from the SDK config group, feature flags and local
 * preferences into one ErrorAnalysisModuleConfiguration. buildModuleConfiguration is the only
 * public entry point. It reads the config group for each field, converts the API error sections
 * into library-side types through private extension mappers, and checks each named flag through
 * isFeatureEnabled. A missing SolrarenModule or SdkManager instance makes each lookup yield null
 * or false rather than fail.
 */
package com.solraren.android.error.analysis.internal

import com.solraren.android.common.error.analysis.ApiErrorConfiguration
import com.solraren.android.common.error.analysis.ApiErrorConfigurationV2
import com.solraren.android.common.error.analysis.ErrorAnalysisModuleConfiguration
import com.solraren.android.common.error.analysis.FeatureConfiguration
import com.solraren.android.common.features.logging.Logger
import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.internal.features.initialize.SolrarenModule
import com.solraren.android.sdk.FeatureFlagChecker
import com.solraren.android.sdk.FeatureFlags
import com.solraren.android.sdk.JsonConfig
import com.solraren.android.sdk.SdkManager

internal object ConfigurationUtils {
    /**
     * This fallback checker is used when no SdkManager instance exists, and it reports every flag
     * as unset.
     */
    private object DefaultFeatureFlagChecker : (JsonConfig.ConfigGroup, String) -> Boolean {
        override fun invoke(configGroup: JsonConfig.ConfigGroup, flag: String) = false
    }

    /**
     * A flag counts as enabled only while the SDK manager reports that it is running; the &&
     * short-circuits, so the flag is not looked up otherwise.
     */
    private fun isFeatureEnabled(featureFlag: String): Boolean {
        val isSdkManagerRunning = SdkManager.instance?.state?.isRunning == true
        return isSdkManagerRunning && isFeatureFlagSet(featureFlag)
    }

    /**
     * Returns false when the module instance or its config group is missing. It also returns false
     * when any Throwable is raised during the lookup; the Throwable is logged as a warning instead
     * of being propagated.
     */
    private fun isFeatureFlagSet(flag: String): Boolean {
        return try {
            val configGroup = SolrarenModule.instance?.let { FeatureFlags.getConfigGroup(it) }
            val featureFlagChecker = SdkManager.instance?.let { FeatureFlagChecker(it) }
                ?: DefaultFeatureFlagChecker

            configGroup?.let {
                featureFlagChecker(it, flag)
            } ?: false
        } catch (throwable: Throwable) {
            Logger().warnWithThrowable(throwable, "Cannot find if error analysis is enabled")
            false
        }
    }

    /**
     * The module instance only gates the read, because the preference store is fetched statically;
     * a missing store yields false.
     */
    private fun isLocalLogVisualizerEnabled(): Boolean =
        SolrarenModule.instance?.let { SolrarenModule.getPreferencesStore()?.getBoolean(PreferencesKey.LOCAL_LOG_VISUALIZER_MODE, false) }
            ?: false

    /**
     * Null input maps to null; otherwise each field is copied one to one.
     */
    private fun JsonConfig.ApiErrors?.toApiErrorConfiguration() =
        this?.let { apiErrors ->
            ApiErrorConfiguration(
                enabled = apiErrors.enabled,
                collectFullRequest = apiErrors.collectFullRequest,
                hashEnabled = apiErrors.hashEnabled,
                hashUserId = apiErrors.hashUserId,
                hashSalt = apiErrors.hashSalt,
                manageDuplicates = apiErrors.manageDuplicates
            )
        }

    /**
     * Null input maps to null. Otherwise rules, body attribute paths and custom headers are mapped
     * in their original order, and each apiErrorsType string goes through
     * ApiErrorsType.fromString.
     */
    private fun JsonConfig.ApiErrorsV2?.toApiErrorConfigurationV2() =
        this?.let { apiErrorsV2 ->
            ApiErrorConfigurationV2(
                collectStandardHeaders = apiErrorsV2.collectStandardHeaders,
                collectionRules = apiErrorsV2.collectionRules.map { collectionRule ->
                    ApiErrorConfigurationV2.CollectionRule(
                        urlPattern = collectionRule.urlPattern,
                        statusCodePattern = collectionRule.statusCodePattern,
                        collectBodyContent = collectionRule.collectBodyContent,
                        collectQueryParams = collectionRule.collectQueryParams,
                        collectRequestBody = collectionRule.collectRequestBody,
                        collectResponseBody = collectionRule.collectResponseBody,
                        collectBodyAttributes = collectionRule.collectBodyAttributes.map { bodyAttributePath ->
                            ApiErrorConfigurationV2.BodyAttributePath(
                                isRequest = bodyAttributePath.isRequest,
                                attributePathString = bodyAttributePath.attributePathString,
                                exceptionUrlPattern = bodyAttributePath.exceptionUrlPattern,
                                apiErrorsType = ApiErrorConfigurationV2.ApiErrorsType.Companion.fromString(
                                    bodyAttributePath.apiErrorsType,
                                ),
                            )
                        },
                        collectCustomHeaders = collectionRule.collectCustomHeaders.map { customHeader ->
                            ApiErrorConfigurationV2.CustomHeader(
                                headerNamesPattern = customHeader.headerNamesPattern,
                                exceptionUrlPattern = customHeader.exceptionUrlPattern,
                                apiErrorsType = ApiErrorConfigurationV2.ApiErrorsType.Companion.fromString(
                                    customHeader.apiErrorsType
                                )
                            )
                        }
                    )
                }
            )
        }

    /**
     * Each field re-reads the config group. When the module instance is missing, apiUrl,
     * csProjectId, both API error sections and the encryption key fields are null, while the flags
     * fall back to false.
     */
    fun buildModuleConfiguration(): ErrorAnalysisModuleConfiguration {
        return ErrorAnalysisModuleConfiguration(
            apiUrl = SolrarenModule.instance?.let { FeatureFlags.getConfigGroup(it)?.apiUrl },
            csProjectId = SolrarenModule.instance?.let {
                SolrarenModule.getConfiguration()?.projectConfig?.csProjectId
            },
            apiErrors = ConfigurationUtils.run {
                SolrarenModule.instance?.let { FeatureFlags.getConfigGroup(it)?.apiErrors }
            }.toApiErrorConfiguration(),
            apiErrorsV2 = ConfigurationUtils.run {
                SolrarenModule.instance?.let { FeatureFlags.getConfigGroup(it)?.apiErrorsV2 }
            }.toApiErrorConfigurationV2(),
            featureConfiguration = FeatureConfiguration(
                isApiErrorsFeatureEnabled = isFeatureEnabled("api_errors"),
                isCrashReporterFeatureEnabled = isFeatureEnabled("crash_reporter"),
                isLocalLogVisualizerFeatureEnabled = isLocalLogVisualizerEnabled()
            ),
            encryptionPublicKey = SolrarenModule.instance?.let { FeatureFlags.getConfigGroup(it)?.encryptionPublicKey },
            encryptionPublicKeyId = SolrarenModule.instance?.let { FeatureFlags.getConfigGroup(it)?.encryptionPublicKeyId }?.toLong(),
        )
    }
}
