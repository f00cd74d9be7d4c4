/*
 * Groups a project endpoint, an ID, encryption key data and both API error configuration versions,
 * all nullable, with a required feature configuration.
 */
package com.solraren.android.common.error.analysis

public class ErrorAnalysisModuleConfiguration(
    val projectEndpoint: String?,
    val csProjectId: Int?,
    val apiErrorConfiguration: ApiErrorConfiguration?,
    val apiErrorConfigurationV2: ApiErrorConfigurationV2?,
    val featureConfiguration: FeatureConfiguration,
    val encryptionPublicKey: String?,
    val encryptionPublicKeyId: Long?
)
