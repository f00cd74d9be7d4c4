/*
 * Runs a biometric prompt on the activity held by the navigation repository and turns its outcome
 * into a BiometricsAttemptResult. authenticate suspends in validateBiometric, which switches to
 * the main thread, builds the prompt and waits for callback objects to resume it with Success or
 * Error. authenticate then maps error codes to RESET, CANCEL or FAIL. In sign-in mode, a
 * successful prompt decrypts the stored token with the unlocked cipher and signs in with it. Two
 * service error codes open a blocking dialog, and its answer picks RESET or CANCEL.
 */
package com.garbelio.biometrics

import android.app.AlertDialog
import android.content.Context
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.domain.ServiceException
import com.garbelio.domain.model.application.BiometricCapability
import com.garbelio.domain.model.application.IDeviceStatusModel
import com.garbelio.domain.model.session.SignInStatus
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.domain.utils.ICryptoUtils
import com.garbelio.login.usecase.SignInWithTokenUseCase
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel
import com.garbelio.handler.R as HandlerR
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Shows the system biometric prompt on the current activity and signs in with the refresh token it unlocks. */
class BiometricsAuthenticator @Inject constructor(
    @ApplicationContext val context: Context,
    val biometricsMonitor: SessionRepository,
    private val signInWithTokenUseCase: SignInWithTokenUseCase,
    private val deviceStatusModel: IDeviceStatusModel,
    val cryptographyManager: ICryptoUtils,
    private val analyticsService: AnalyticsService,
    private val configurationStatusModel: IConfigurationStatusModel,
    private val navigationRepository: INavigationRepository
) : IBiometricsAuthenticator {

    /**
     * Result of one prompt: either the platform's authentication result, or an error code with a
     * message that defaults to empty.
     */
    sealed class ValidationResult {
        data class Success(val result: BiometricPrompt.AuthenticationResult) : ValidationResult()
        data class Error(val code: Int, val message: String = "") : ValidationResult()
    }

    /**
     * Set to true when a prompt starts; while it is true, isAvailable reports false and no second
     * prompt is offered.
     */
    var validating = false

    /**
     * All three conditions must hold: no prompt under way, an activity to host the prompt, and
     * device support.
     */
    override fun isAvailable(): Boolean =
        !validating && navigationRepository.activity != null && deviceStatusModel.supportsBiometrics

    override suspend fun authenticate(
        mode: BiometricsValidationMode,
        redirect: String,
        originator: String
    ): BiometricsAttemptResult = when (val validation = validateBiometric(mode)) {
        is ValidationResult.Error -> when (validation.code) {
            -1 -> {
                // Code -1 is handled apart from the platform error codes: the stored token is
                // cleared and the caller gets RESET.
                biometricsMonitor.clearToken()
                BiometricsAttemptResult.RESET
            }
            // Both cancel codes become CANCEL; any other error code falls to FAIL.
            BiometricPrompt.ERROR_USER_CANCELED, BiometricPrompt.ERROR_CANCELED -> BiometricsAttemptResult.CANCEL
            else -> BiometricsAttemptResult.FAIL
        }
        is ValidationResult.Success -> when (mode) {
            // Authorise mode only checks the user again. The session is marked authenticated, and
            // the caller's redirect passes through unchanged.
            BiometricsValidationMode.AUTHORISE_MODE -> {
                biometricsMonitor.authenticatedUser()
                BiometricsAttemptResult.SUCCESS(redirect)
            }
            BiometricsValidationMode.SIGN_IN_MODE -> {
                // When the result carries a cipher, it decrypts the stored token before sign-in.
                // Without a crypto object this step is skipped and sign-in still runs.
                validation.result.cryptoObject?.cipher?.let { biometricsMonitor.decryptToken(it) }
                // On Complete, the result carries the redirect path returned in the status rather
                // than the requested one. Any status other than Complete or Error becomes FAIL.
                when (val status = signInWithTokenUseCase.execute(redirect)) {
                    is SignInStatus.Complete -> BiometricsAttemptResult.SUCCESS(status.redirectPath)
                    is SignInStatus.Error -> {
                        // Only a ServiceException yields a code; any other error gives an empty
                        // code and thus FAIL.
                        val code = (status.error as? ServiceException)?.response?.errorCode.orEmpty()
                        if (code == "SD200" || code == "SD201") {
                            // A true answer from the dialog becomes RESET; anything else becomes
                            // CANCEL.
                            if (displayTokenErrorDialog(code)) BiometricsAttemptResult.RESET else BiometricsAttemptResult.CANCEL
                        } else BiometricsAttemptResult.FAIL
                    }
                    else -> BiometricsAttemptResult.FAIL
                }
            }
        }
    }

    /**
     * Must run on the main thread because it builds and shows the prompt. The caller stays
     * suspended until one of the callback objects resumes the continuation.
     */
    private suspend fun validateBiometric(mode: BiometricsValidationMode): ValidationResult =
        withContext(Dispatchers.Main) {
            suspendCoroutine { continuation ->
                validating = true
                // Passed to both callback objects along with the continuation. A suspendCoroutine
                // continuation may be resumed only once; a second resume throws
                // IllegalStateException.
                val resumed = AtomicReference<Boolean?>(false)
                // Prompt callbacks are delivered on the application context's main executor.
                val prompt = BiometricPrompt(
                    navigationRepository.activity!!,
                    ContextCompat.getMainExecutor(context),
                    BiometricsAuthenticatorValidateBiometricBiometricPromptClosure2x1(mode, this@BiometricsAuthenticator, resumed, continuation)
                )
                // The title names the sensor: face, several kinds, or fingerprint for any other
                // capability value.
                val title = when (deviceStatusModel.biometricCapability) {
                    BiometricCapability.FACE -> R.string.biometrics_face
                    BiometricCapability.MULTIPLE -> R.string.biometrics_multiple
                    else -> R.string.biometrics_fingerprint
                }
                val builder = BiometricPrompt.PromptInfo.Builder().setTitle(context.getString(title))
                // The rest of the builder setup and the prompt launch are left to this object,
                // which gets the same prompt, guard and continuation.
                BiometricsAuthenticatorValidateBiometricClosure2x1(mode, builder, this@BiometricsAuthenticator, prompt, resumed, continuation).run()
            }
        }

    /**
     * Suspends until a dialog button resumes the continuation. The positive button always answers
     * true.
     */
    private suspend fun displayTokenErrorDialog(code: String): Boolean = withContext(Dispatchers.Main) {
        suspendCoroutine { continuation ->
            val sd200 = code == "SD200"
            // Because the dialog is set not cancelable, back presses and outside taps cannot close
            // it, so only a button can resume the coroutine.
            AlertDialog.Builder(navigationRepository.activity)
                .setTitle(if (sd200) HandlerR.string.biometric_sd200_title else HandlerR.string.biometric_sd201_title)
                .setMessage(
                    if (sd200) context.getString(HandlerR.string.biometric_sd200_message, configurationStatusModel.phoneNumber)
                    else context.getString(HandlerR.string.biometric_sd201_message)
                )
                .setCancelable(false)
                .setPositiveButton(if (sd200) HandlerR.string.biometric_sd200_confirm else HandlerR.string.biometric_sd201_confirm) { _, _ ->
                    continuation.resume(true)
                }
                .apply {
                    // Only the SD200 dialog gets a cancel button; the SD201 dialog offers the
                    // positive button alone.
                    if (sd200) setNegativeButton(android.R.string.cancel) { _, _ -> BiometricsAuthenticatorDisplayTokenErrorDialogClosure2x2(code, continuation)() }
                }
                .show()
        }
    }
}
