/*
 * Maps integer consent codes to states, with 0 as Deny, 1 as Grant and anything else as NoToggle;
 * the enum order differs from the codes, so ordinal is not the code.
 */
package com.lansano.otpublishers.headless.UI.DataModels

internal enum class ConsentState {
    Grant, Deny, NoToggle;

    companion object {
        fun fromInt(int: Int): ConsentState {
            return when (int) {
                0 -> Deny
                1 -> Grant
                else -> NoToggle
            }
        }
    }
}
