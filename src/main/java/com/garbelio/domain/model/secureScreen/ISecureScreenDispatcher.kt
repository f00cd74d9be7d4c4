/*
 * Declares one setter that switches the secure screen state on or off.
 */
package com.garbelio.domain.model.secureScreen

interface ISecureScreenDispatcher {

    fun setSecureScreenState(value: Boolean)
}
