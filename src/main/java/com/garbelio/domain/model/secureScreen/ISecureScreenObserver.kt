/*
 * Publishes the secure screen state as LiveData that callers can observe.
 */
package com.garbelio.domain.model.secureScreen

import androidx.lifecycle.LiveData

interface ISecureScreenObserver {

    val secureScreenState: LiveData<Boolean>
}
