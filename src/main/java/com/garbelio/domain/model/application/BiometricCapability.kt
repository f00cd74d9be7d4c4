/*
 * Lists the biometric capability values a device can report, starting from NONE.
 */
package com.garbelio.domain.model.application

enum class BiometricCapability {
    NONE,
    FINGERPRINT,
    FACE,
    MULTIPLE,
}
