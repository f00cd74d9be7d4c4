/*
 * Builds a small form whose text field, password field and button share one remembered error flag.
 * Pressing the button sets the flag, so both fields show their error texts together. Editing
 * either field stores the new text and clears the flag for both fields. Each field's text lives in
 * its own remembered state, so values survive recomposition while this composable stays in
 * composition.
 */
package com.garbelio.fuse.demo

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garbelio.fuse.R
import com.garbelio.fuse.components.FuseButton
import com.garbelio.fuse.components.FuseEditText
import com.garbelio.fuse.components.FusePasswordEditText

// A form: a text field, a password field and a button (FuseDemo.kt:103)
internal object ComposableSingletonsFuseDemoKtClosure10 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Shared by both fields: the button turns it on, typing in either field turns it off.
        val popupVisible = remember { mutableStateOf(false) }
        // Holds the plain field's content; it starts empty and only the text field's onValueChange
        // writes it.
        val text = remember { mutableStateOf("") }
        // Holds the password field's content; it starts empty and only onInputChange writes it.
        val text2 = remember { mutableStateOf("") }
        // isError follows the shared flag. For example, clicking the button and then typing one
        // character here hides the errors under both fields, not just this one.
        FuseEditText(
            label = stringResource(R.string.demo_edit_text_label),
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            value = text.value,
            onValueChange = { rt: String ->
                text.value = rt
                popupVisible.value = false
            },
            isError = popupVisible.value,
            errorText = stringResource(R.string.demo_edit_text_placeholder),
        )
        // The password label resource goes in as textFieldTag and the error text as error, with
        // isShowError driven by the same flag as the field above.
        FusePasswordEditText(
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            textFieldTag = stringResource(R.string.demo_password_label),
            userInput = text2.value,
            onInputChange = { rt: String ->
                text2.value = rt
                popupVisible.value = false
            },
            isShowError = popupVisible.value,
            error = stringResource(R.string.demo_password_placeholder),
        )
        // The click only sets the flag to true and never checks the field contents, so pressing it
        // with both fields filled still shows both errors.
        FuseButton(
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            onClick = { popupVisible.value = true },
            buttonText = stringResource(R.string.demo_form_button),
            buttonType = FuseButton.SECONDARY,
        )
    }
}
