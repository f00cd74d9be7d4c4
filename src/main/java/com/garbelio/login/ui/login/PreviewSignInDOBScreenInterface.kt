/*
 * Implements ISignInDOBScreen with actions that do nothing and fixed lists: three month names and
 * the numbers 1 to 3. This gives the date-of-birth UI sample options to render.
 */
package com.garbelio.login.ui.login

import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.login.viewmodel.ISignInDOBScreen
import java.util.Calendar

class PreviewSignInDOBScreenInterface : ISignInDOBScreen {
    override fun onDobSubmit() {}

    override fun getDobOptions(): List<String> =
        listOf("January", "February", "March")
    override fun getDobFieldOptions(): List<String> =
        listOf("1", "2", "3")

    override fun onBack() {}

    override fun setToolbarState(value: ToolbarState) {}

    override fun setDateOfBirth(dob: Calendar) {}

    override fun onContinue() {}
}
