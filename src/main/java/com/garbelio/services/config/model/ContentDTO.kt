/*
 * Groups content settings into one serializable object that nests the banner, footer, override,
 * registration and key models.
 */
package com.garbelio.services.config.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Every parameter has a default, so an empty instance can be built with no arguments.
 */
@Keep
data class ContentDTO(
    var advertisingSlots: List<TradingBannerDTO> = listOf(),
    var footer: List<FooterContentDTO> = listOf(),
    var contactNumber: String = "",
    var helpURL: String = "",
    var app_override: AppOverrideDTO = AppOverrideDTO(),
    var register_content: RegistrationContentDTO = RegistrationContentDTO(),
    var creditProvider: String = "",
    var amplienceKeys: AmplienceKeyDTO = AmplienceKeyDTO()
) : Serializable
