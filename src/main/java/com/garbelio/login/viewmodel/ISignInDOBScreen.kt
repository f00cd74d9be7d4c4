/*
 * Actions a date-of-birth sign-in screen calls on its model, including toolbar updates and setting
 * the date as a Calendar.
 */
package com.garbelio.login.viewmodel

import com.garbelio.domain.model.toolbar.IToolbarDispatcher
import java.util.Calendar

interface ISignInDOBScreen : IToolbarDispatcher {

    fun onContinue()

    fun onBack()

    fun onDobSubmit()

    fun getDobFieldOptions(): List<String>

    fun getDobOptions(): List<String>

    fun setDateOfBirth(dob: Calendar)
}
