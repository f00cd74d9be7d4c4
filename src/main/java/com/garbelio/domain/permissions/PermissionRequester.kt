/*
 * Turns the activity result API for multiple permissions into per-permission callbacks.
 * prepareRequester registers a launcher with the activity and must run before any request.
 * requestPermissionResult queues the callback under each requested permission and then launches
 * the prompt. When results arrive, every queued callback for a returned permission receives that
 * permission's grant flag, and the queue is then emptied.
 */
package com.garbelio.domain.permissions

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logTag

class PermissionRequester : IPermissionRequester {
    /**
     * Stays null until prepareRequester runs; launching without it throws.
     */
    private var requestPermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * Maps each permission name to the callbacks still waiting for its result; after delivery the
     * lists are emptied, not removed.
     */
    private val permissionRequestMap = mutableMapOf<String, MutableList<(Boolean) -> Unit>>()

    override fun prepareRequester(activity: FragmentActivity) {
        logDebug(logTag(), "activity is ComponentActivity")
        requestPermissionLauncher =
            activity.registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
            ) { permissions: Map<String, Boolean> ->
                for ((permission, granted) in permissions) {
                    val callbacks = permissionRequestMap[permission]
                    if (callbacks != null) {
                        for (callback in callbacks) {
                            callback(granted)
                        }
                        // Clearing keeps a later result from reaching callbacks that already
                        // received this one.
                        callbacks.clear()
                    }
                }
            }
    }

    override fun requestPermissionResult(permissions: Array<String>, callback: (Boolean) -> Unit) {
        for (permission in permissions) {
            // Attach a list of callbacks so that they all receive the result if the permission
            // is requested again before the first request has completed
            val callbackList = permissionRequestMap[permission]
            if (callbackList != null) {
                callbackList.add(callback)
            } else {
                permissionRequestMap[permission] = mutableListOf(callback)
            }
        }
        // The callbacks are queued before this check, so they stay in the map even when the
        // launcher is missing and the call throws.
        requestPermissionLauncher?.launch(permissions)
            ?: throw IllegalStateException("Call prepareRequester(this) from activity init block")
    }
}
