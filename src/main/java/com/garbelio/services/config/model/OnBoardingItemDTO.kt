/*
 * Describes one onboarding screen: its texts, image path, two button titles, permission and
 * resource strings, and a minimum SDK version defaulting to 0.
 */
package com.garbelio.services.config.model

import java.io.Serializable

class OnBoardingItemDTO(
        val title: String = "",
        val screenDescription: String = "",
        val imagePath: String = "",
        val minSdkVersion: Int = 0,
        val primaryButtonTitle: String = "",
        val secondaryButtonTitle: String = "",
        val permission: String = "",
        val resource: String = ""
) : Serializable
