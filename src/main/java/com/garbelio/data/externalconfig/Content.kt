/*
 * Gathers banners, footer entries, contact and help strings, overrides, registration content, a
 * provider message and keys into one mutable value.
 */
package com.garbelio.data.externalconfig

import com.garbelio.services.homescreen.amplience.data.AmplienceKey

data class Content(
    var advertisingSlots: List<TradingBanner>,
    var footer: List<FooterContent>,
    var contactNumber: String,
    var helpUrl: String,
    var appOverride: AppOverride,
    var registerContent: RegistrationContent,
    var creditProviderMessage: String,
    var amplienceKeys: AmplienceKey
)
