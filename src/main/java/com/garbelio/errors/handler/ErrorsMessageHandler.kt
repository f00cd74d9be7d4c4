package com.garbelio.errors.handler

import android.util.Log
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.garbelio.domain.R
import com.garbelio.domain.ServiceException
import com.garbelio.domain.model.session.SignInStatus
import com.garbelio.fuse.components.FuseButton
import com.garbelio.fuse.components.FuseErrorAlertDialog
import com.garbelio.fuse.components.MessageSnackBar
import com.garbelio.fuse.utils.ButtonConfig
import com.garbelio.handler.R as HandlerR
import java.net.ConnectException

/**
 * A centralized error handler that displays error dialogs or snack bars based on [SignInStatus] states.
 *
 * This composable function is responsible for:
 * - Observing the current [showErrorState] and rendering errors accordingly.
 * - Showing a snack bar for network errors and unknown issues.
 * - Providing retry capability with a callback [onRetry] for other errors.
 * - Handling service, device verification and biometric failures using [FuseErrorAlertDialog].
 * - Logging unhandled statuses.
 *
 * @param status The current [SignInStatus] to evaluate.
 * @param showErrorState Mutable flag indicating whether an error should be displayed.
 * @param snackBarHostState Snack bar host state of the Scaffold.
 * @param onRetry Optional callback to reattempt the failed operation.
 */
@Composable
fun HandleSignInStatus(
    status: SignInStatus,
    showErrorState: MutableState<Boolean>,
    snackBarHostState: SnackbarHostState,
    onRetry: () -> Unit = {},
) {

    // Returns before any string lookup or composable call, so nothing is rendered while the flag
    // is false.
    if (!showErrorState.value) return

    // Resolved once here because both the retry snack bar and the unknown-issue snack bar use it.
    val defaultErrorMessage = stringResource(R.string.error_generic_server_error)

    when(status) {

        is SignInStatus.Error -> {
            // ConnectException is tested before the catch-all, so network failures get the network
            // message and no retry.
            when (val exception = status.error){
                is ConnectException -> {
                    // Show No Network Connectivity error
                    MessageSnackBar(
                        showSnackBarFlag = showErrorState,
                        snackBarHostState = snackBarHostState,
                        message = stringResource(R.string.error_network_error)
                    )
                }

                is ServiceException -> {
                    // Title and body come from the server response carried by the exception.
                    FuseErrorAlertDialog(
                        openDialogState = showErrorState,
                        alertTitle = exception.response.errorTitle,
                        confirmButtonConfig = ButtonConfig(
                            labelId = HandlerR.string.error_dialog_confirm,
                            buttonType = FuseButton.ALERT_DIALOG_BUTTON,
                        ),
                        alertBody = exception.response.errorMessage,
                    )
                }

                // Handle any other error with a retry action.
                else -> {
                    // The retry callback is passed as onDismiss, next to a retry action label.
                    // With the default onRetry, the snack bar still shows but does nothing extra.
                    MessageSnackBar(
                        showSnackBarFlag = showErrorState,
                        snackBarHostState = snackBarHostState,
                        message = defaultErrorMessage,
                        actionLabel = stringResource(HandlerR.string.error_retry),
                        onDismiss = onRetry
                    )
                }
            }
        }

        is SignInStatus.UnknownIssue ->{
            MessageSnackBar(
                showSnackBarFlag = showErrorState,
                snackBarHostState = snackBarHostState,
                message = defaultErrorMessage
            )
        }

        is SignInStatus.DeviceVerificationRequired -> {
            FuseErrorAlertDialog(
                openDialogState = showErrorState,
                alertTitle = status.title,
                confirmButtonConfig = ButtonConfig(
                    labelId = HandlerR.string.error_dialog_confirm,
                    buttonType = FuseButton.ALERT_DIALOG_BUTTON,
                ),
                alertBody = status.message,
            )
        }

        is SignInStatus.BiometricAuthError -> {
            // Error codes are matched exactly; any other code gets a plain snack bar showing
            // status.message.
            when (status.errorCode) {
                "SD201" -> {
                    // Title and body come from resources, not from the status, and there is only a
                    // confirm button, which runs positiveAction.
                    FuseErrorAlertDialog(
                        openDialogState = showErrorState,
                        alertTitleRes = HandlerR.string.biometric_sd201_title,
                        alertBodyRes = HandlerR.string.biometric_sd201_message,
                        confirmButtonConfig = ButtonConfig(
                            labelId = HandlerR.string.biometric_sd201_confirm,
                            // Invokes the stored action.
                            action = { status.positiveAction() },
                            buttonType = FuseButton.ALERT_DIALOG_BUTTON,
                        )
                    )
                }
                "SD200" -> {
                    // The phone number is formatted into the body string. This is the only
                    // biometric case with a cancel button, and that button runs negativeAction.
                    FuseErrorAlertDialog(
                        openDialogState = showErrorState,
                        alertTitleRes = HandlerR.string.biometric_sd200_title,
                        alertBody = stringResource(HandlerR.string.biometric_sd200_message, status.phoneNumber),
                        confirmButtonConfig = ButtonConfig(
                            labelId = HandlerR.string.biometric_sd200_confirm,
                            // Invokes the stored action.
                            action = { status.positiveAction() },
                            buttonType = FuseButton.ALERT_DIALOG_BUTTON,
                        ),
                        dismissButtonConfig = ButtonConfig(
                            labelId = android.R.string.cancel,
                            // Invokes the stored action.
                            action = { status.negativeAction() },
                            buttonType = FuseButton.ALERT_DIALOG_BUTTON,
                        )
                    )
                }
                else -> {
                    // Generic error
                    MessageSnackBar(
                        showSnackBarFlag = showErrorState,
                        snackBarHostState = snackBarHostState,
                        message = status.message
                    )
                }
            }
        }

        // Catch-all log for any other status
        else -> {
            // Nothing is shown for other statuses, and showErrorState is left as it is.
            Log.d("HandleStatus", "status ${status}")
        }
    }
}
