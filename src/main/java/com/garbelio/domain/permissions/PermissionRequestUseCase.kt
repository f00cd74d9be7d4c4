/*
 * Resolves one runtime permission to a PermissionState by turning the callback-based prompt of an
 * IPermissionRequester into a suspending call. The injected activity context must be both a
 * FragmentActivity and an IPermissionRequester. An existing grant is checked first. After that,
 * the rationale flag and the two arguments decide whether to prompt and wait for the requester's
 * callback or to return without prompting.
 */
package com.garbelio.domain.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.garbelio.platform.utils.logging.logError
import com.garbelio.platform.utils.logging.logTag
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class PermissionRequestUseCase @Inject constructor(
    @ActivityContext private val context: Context
) : IPermissionRequestUseCase {

    /**
     * Casts the context again on every access; a context of any other type makes this cast throw.
     */
    private val activity: FragmentActivity
        get() = context as FragmentActivity

    override suspend fun invoke(
        permission: String,
        shouldAsk: Boolean,
        delayRequest: Boolean
    ): PermissionState {
        // Every branch resumes the continuation, either at once or from the requester's result
        // callback, so the caller stays suspended until the prompt is answered.
        return suspendCoroutine { continuation ->
            if (activity is IPermissionRequester) {
                val activity = activity as IPermissionRequester
                if (ContextCompat.checkSelfPermission(
                        activity as FragmentActivity,
                        permission
                    ) == PackageManager.PERMISSION_GRANTED
                ) {

                    continuation.resume(PermissionState.Granted)
                } else if ((activity as FragmentActivity).shouldShowRequestPermissionRationale(
                        permission
                    )
                ) {
                    // When a rationale is due, delayRequest alone decides and shouldAsk is
                    // ignored; with both false the prompt still opens, while delayRequest true
                    // gives Unknown.
                    if (!delayRequest) {
                        activity.requestPermissionResult(arrayOf(permission)) { granted ->
                            continuation.resume(if (granted) PermissionState.Granted else PermissionState.Denied)
                        }
                    } else {
                        continuation.resume(PermissionState.Unknown)
                    }
                } else if (shouldAsk) {
                    // No rationale is due here, so shouldAsk alone decides whether to prompt;
                    // otherwise the state stays Unknown.
                    activity.requestPermissionResult(arrayOf(permission)) { granted ->
                        continuation.resume(if (granted) PermissionState.Granted else PermissionState.Denied)
                    }
                } else {
                    continuation.resume(PermissionState.Unknown)
                }
            } else {
                // An activity that is not a requester counts as Denied, and the error is logged
                // after resuming.
                continuation.resume(PermissionState.Denied)
                logError(
                    logTag(),
                    Throwable("${activity.javaClass.simpleName} does not support permission requests")
                )
            }
        }
    }
}
