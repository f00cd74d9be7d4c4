/*
 * Carries an update prompt's type, texts, two button labels and a display interval.
 */
package com.garbelio.data.externalconfig

data class UpdateMessage(
    val type: UpdateType,
    val header: String,
    val message: String,
    val primaryCTALabel: String,
    val secondaryCTALabel: String,
    val displayInterval: Long,
)
