/*
 * Callback contract the registration screen uses to report completion and back navigation.
 */
package com.garbelio.login.ui.registration

interface IRegistrationPage {
    fun onRegistrationComplete()
    fun onBackPressed()
}
