package com.garbelio.login.ui.login

import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.login.viewmodel.ISignInDOBScreen
import java.util.Calendar

class PreviewSignInDOBScreenInterface : ISignInDOBScreen {
    override fun onDobSubmit() {}

    override val dobOptions: List<String>
        get() = listOf("January", "February", "March")
    override val dobFieldOptions: List<String>
        get() = listOf("1", "2", "3")

    override fun onBack() {}

    override fun setToolbarState(value: ToolbarState) {}

    override fun setDateOfBirth(dob: Calendar) {}

    override fun onContinue() {}
}
