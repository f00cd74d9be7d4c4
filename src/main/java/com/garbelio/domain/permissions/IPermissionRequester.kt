/*
 * Binds to an activity, launches permission prompts and reports each result through callbacks.
 */
package com.garbelio.domain.permissions

import androidx.fragment.app.FragmentActivity

interface IPermissionRequester {
    fun prepareRequester(activity: FragmentActivity)
    fun requestPermissionResult(permissions: Array<String>, callback: (Boolean) -> Unit)
}
