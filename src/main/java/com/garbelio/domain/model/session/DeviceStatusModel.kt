/*
 * Reports the device's biometric hardware, its SDK level and whether strong biometric
 * authentication is usable. It queries PackageManager and BiometricManager through the app context
 * on every access and caches nothing.
 */
package com.garbelio.domain.model.session

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.biometric.BiometricManager

import com.garbelio.data.qualifier.AppContext
import com.garbelio.domain.model.application.BiometricCapability
import com.garbelio.domain.model.application.IDeviceStatusModel

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeviceStatusModel @Inject constructor(
    @AppContext private val context: Context
) : IDeviceStatusModel {

    override val biometricCapability: BiometricCapability
        get() {
            // Face support is checked only on API 29 (Q) and above. A null packageManager counts
            // as the feature being absent.
            val supportsFacialRecognition =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                    context.packageManager?.hasSystemFeature(PackageManager.FEATURE_FACE) == true

            val supportsFingerPrint = context.packageManager?.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT) == true

            return when {
                // When both sensors exist, fingerprint wins, so FACE is returned only on devices
                // with face support alone.
                supportsFacialRecognition && supportsFingerPrint -> BiometricCapability.FINGERPRINT
                supportsFacialRecognition -> BiometricCapability.FACE
                supportsFingerPrint -> BiometricCapability.FINGERPRINT
                else -> BiometricCapability.NONE
            }
        }

    override val sdkVersion: Int
        get() = Build.VERSION.SDK_INT

    @get:SuppressLint("NewApi")
    override val supportsBiometrics: Boolean
        get() {

            val manager = BiometricManager.from(context)

            // Any status other than BIOMETRIC_SUCCESS, such as no hardware or nothing enrolled,
            // gives false.
            return manager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) ==
                BiometricManager.BIOMETRIC_SUCCESS
        }
}
