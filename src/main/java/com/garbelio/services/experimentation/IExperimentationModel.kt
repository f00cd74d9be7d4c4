/*
 * Contract for reading raw feature configuration strings and preference flags by key.
 */
package com.garbelio.services.experimentation

interface IExperimentationModel {
    fun getRawFeatureData(key: String): String
    fun getRawFeatureDataFromConfig(key: String): String
    fun getSpecificPreferenceValues(list: List<String>): Map<String, Boolean>
    fun doesPreferenceContainKey(key: String): Boolean?
}
