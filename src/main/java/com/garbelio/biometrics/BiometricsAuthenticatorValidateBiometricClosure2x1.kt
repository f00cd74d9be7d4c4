/*
 * Runs as a Runnable that configures and launches the biometric prompt for the given mode. It
 * passes a decryption cipher from the cryptography manager as the CryptoObject. Authorise mode
 * adds a cancel button, requires explicit confirmation and clears the key before asking for the
 * cipher. Sign-in mode offers a password-login button and skips confirmation. If anything throws
 * while building or launching the prompt, the exception is logged and turned into an Error result.
 * That result resumes the continuation unless the resumed reference shared with the prompt
 * callback is already true.
 */
package com.garbelio.biometrics

import android.security.keystore.KeyPermanentlyInvalidatedException
import androidx.biometric.BiometricPrompt
import com.garbelio.platform.utils.logging.logError
import com.garbelio.platform.utils.logging.logTag
import java.security.UnrecoverableKeyException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class BiometricsAuthenticatorValidateBiometricClosure2x1(
    private val mode: BiometricsValidationMode,
    private val builder: BiometricPrompt.PromptInfo.Builder,
    private val authenticator: BiometricsAuthenticator,
    private val prompt: BiometricPrompt,
    private val resumed: AtomicReference<Boolean?>,
    private val continuation: Continuation<BiometricsAuthenticator.ValidationResult>
) : Runnable {
    override fun run() {
        try {
            when (mode) {
                BiometricsValidationMode.AUTHORISE_MODE -> {
                    builder.setNegativeButtonText(authenticator.context.getString(ie.very.R.string.cancel))
                    builder.setConfirmationRequired(true)
                    // clearKey runs before requestDecryptionCipher on the same manager, so the
                    // cipher is requested only after the key has been cleared.
                    authenticator.cryptographyManager.clearKey()
                    prompt.authenticate(
                        builder.build(),
                        BiometricPrompt.CryptoObject(authenticator.cryptographyManager.requestDecryptionCipher())
                    )
                }
                BiometricsValidationMode.SIGN_IN_MODE -> {
                    // Sign-in mode does not require confirmation, so a recognised biometric
                    // completes without an extra tap.
                    builder.setNegativeButtonText(authenticator.context.getString(ie.very.R.string.login_with_password))
                    builder.setConfirmationRequired(false)
                    prompt.authenticate(
                        builder.build(),
                        BiometricPrompt.CryptoObject(authenticator.cryptographyManager.requestDecryptionCipher())
                    )
                }
            }
        } catch (e: KeyPermanentlyInvalidatedException) {
            // An invalidated key is reported as error code -1.
            logError(authenticator.logTag(), e)
            if (resumed.get() != true) {
                continuation.resume(BiometricsAuthenticator.ValidationResult.Error(-1))
                resumed.set(true)
            }
        } catch (e: UnrecoverableKeyException) {
            // An unrecoverable key also maps to -1, so callers cannot tell it apart from an
            // invalidated key.
            logError(authenticator.logTag(), e)
            if (resumed.get() != true) {
                continuation.resume(BiometricsAuthenticator.ValidationResult.Error(-1))
                resumed.set(true)
            }
        } catch (e: Exception) {
            // Any other exception maps to 9999; this catch comes after the two key-specific ones
            // so that they are matched first.
            logError(authenticator.logTag(), e)
            if (resumed.get() != true) {
                continuation.resume(BiometricsAuthenticator.ValidationResult.Error(9999))
                resumed.set(true)
            }
        }
    }
}
