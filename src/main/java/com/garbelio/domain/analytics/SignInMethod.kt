/*
 * Maps each sign-in method to a string value; FINGERPRINT and FACE share "touch".
 */
package com.garbelio.domain.analytics

enum class SignInMethod(val value : String) {

    CREDENTIALS("credentials"),
    FINGERPRINT("touch"),
    FACE("touch"),
    BIOMETRIC("biometric"),
    WEB("web_form")
}
