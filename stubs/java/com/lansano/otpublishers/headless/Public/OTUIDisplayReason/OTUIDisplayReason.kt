// Stand-in for the consent SDK's com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason: why
// the banner or preference centre is shown, handed to OTEventListener.
package com.lansano.otpublishers.headless.Public.OTUIDisplayReason

class OTUIDisplayReason(val reason: String)
