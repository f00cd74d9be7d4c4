/*
 * Implements IRegistrationPage with empty callbacks, so completion and back presses trigger
 * nothing.
 */
package com.garbelio.ui.registration

import com.garbelio.login.ui.registration.IRegistrationPage

class PreviewRegistration : IRegistrationPage {
    override fun onRegistrationComplete() {
    }

    override fun onBackPressed() {
    }

}
