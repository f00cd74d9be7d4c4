/*
 * Turns a feature's raw string into a typed ExperimentationData subclass with Moshi, and names the
 * remote keys it is read by. When data is empty, parses to null or fails to parse, a default
 * instance from the no-argument constructor is returned instead.
 */
package com.garbelio.services.experimentation

import com.squareup.moshi.Moshi
import com.garbelio.platform.utils.logging.logError
import com.garbelio.services.experimentation.model.ExperimentationData
import com.garbelio.services.module.ServicesModule

internal inline fun <reified T : ExperimentationData> IExperimentationModel.getFeatureData(
    key: String,
): T {
    val data = getRawFeatureData(key)
    return try {
        val moshi: Moshi = ServicesModule.provideJsonParser()
        moshi.adapter(T::class.java).fromJson(data)
            ?: T::class.java.newInstance()
    } catch (exception: Exception) {
        // Empty data means the key had no value, so it is not logged as an error.
        if (data.isNotEmpty()) {
            logError(
                T::class.java.simpleName,
                Exception("String to data object error: $data"))
        }
        T::class.java.newInstance()
    }
}

const val KEY_CONSENT_WEB_OVERRIDE = "consent_manager_web"
const val KEY_MY_REWARDS = "my_rewards"
const val KEY_BIOMETRICS_FEATURE = "biometrics_feature"
const val KEY_REBUILD_ORIGIN = "rebuild_origin"
