/*
 * A masked password field built on Material's OutlinedTextField. The caller owns the text through
 * userInput and onInputChange. The only internal state is whether the password is revealed: the
 * trailing eye button toggles it, and it switches the visual transformation. The error flag swaps
 * the field's colours and adds a caption below the field.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.garbelio.fuse.theme.colorD91218
import com.garbelio.fuse.utils.getDefaultFuseColours
import com.garbelio.fuse.utils.getErrorColours

/**
 * A single-line password field labelled [textFieldTag]: the input is masked until the eye icon shows it;
 * [error] is shown below while [isShowError].
 */
@Composable
fun FusePasswordEditText(
    modifier: Modifier = Modifier,
    textFieldTag: String,
    userInput: String,
    onInputChange: (String) -> Unit,
    isShowError: Boolean = false,
    error: String = "",
    keyboard: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    enabled: Boolean = true,
) {
    // Not keyed, so visibility survives recompositions with new input, but it resets to hidden if
    // this composable leaves and re-enters the composition.
    var passwordVisible by remember { mutableStateOf(false) }
    Column {
        // Without an error, isSelected is true only when something has been typed, so an empty
        // field uses the unselected colours even while focused; error colours override both.
        OutlinedTextField(
            value = userInput,
            onValueChange = onInputChange,
            label = { FuseText(text = textFieldTag) },
            modifier = modifier.testTag("fuse_password_edit_text"),
            enabled = enabled,
            trailingIcon = {
                IconButton(onClick = { passwordVisible = !passwordVisible }) {
                    // The icon shows what a tap would do: VisibilityOff while the text is
                    // revealed, Visibility while it is masked.
                    Icon(
                        imageVector = if (passwordVisible) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                        contentDescription = if (passwordVisible) "Hide password" else "Show password",
                    )
                }
            },
            visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
            colors = if (isShowError) getErrorColours() else getDefaultFuseColours(isSelected = userInput.isNotEmpty()),
            keyboardOptions = keyboard,
            keyboardActions = keyboardActions,
            singleLine = true,
        )
        if (isShowError) {
            // The caption has its own test tag, is indented, is moved 4dp down and is limited to
            // 90% width so long messages wrap. The caller's modifier applies only to the text
            // field, not to the Column.
            FuseText(
                modifier = Modifier.testTag("fuse_password_error").padding(start = 16.dp).offset(y = 4.dp).fillMaxWidth(fraction = 0.9f),
                text = error,
                color = colorD91218,
                style = MaterialTheme.typography.caption,
            )
        }
    }
}
