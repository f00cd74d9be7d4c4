/*
 * Read-only contract for a device's biometric capability, biometric support flag and SDK version.
 */
package com.garbelio.domain.model.application

interface IDeviceStatusModel {
    val biometricCapability: BiometricCapability
    val supportsBiometrics: Boolean
    val sdkVersion: Int
}
