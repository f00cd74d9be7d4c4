package com.garbelio.data.externalconfig

import java.io.Serializable

/**
 * Represents the content displayed in the onboarding card
 * Will be used for any of the onboarding states (welcome, permissions, install, update)
 */
data class OnBoardingItem(
    val title: String,
    val description: String,
    val resource: String,
    val minSdk: Int,
    val primaryLabel: String,
    val secondaryLabel: String,
    val permission: String,
    val footer: String
) : Serializable
