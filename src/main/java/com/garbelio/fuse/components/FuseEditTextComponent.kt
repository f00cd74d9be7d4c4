/*
 * Shows a single-line Material outlined text field with a label, optional icons and keyboard
 * settings. When isError is true, a caption-styled error line appears beneath it. The caller owns
 * the text through value and onValueChange, and the component only keeps two local flags that
 * choose the field colours. Error colours take precedence over the default ones. The default
 * colours' selected look depends on whether the field has been focused while holding text.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.garbelio.fuse.theme.colorD91218
import com.garbelio.fuse.utils.getDefaultFuseColours
import com.garbelio.fuse.utils.getErrorColours

@Suppress("LongMethod")
@Composable
fun FuseEditText(
    label: String,
    modifier: Modifier = Modifier,
    leadingIcon: (@Composable (() -> Unit))? = null,
    trailingIcon: (@Composable (() -> Unit))? = null,
    value: String,
    onValueChange: (String) -> Unit,
    isError: Boolean = false,
    errorText: String = "",
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    enabled: Boolean = true,
) {
  // Both flags are remembered so they survive recomposition. They change only in focus-change
  // events, not while typing.
  var isFocused by remember { mutableStateOf(false) }
  var isFilled by remember { mutableStateOf(false) }

  Column {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { FuseText(text = label) },
        modifier =
            modifier.onFocusChanged {
                  if (it.isFocused) {
                    isFocused = true
                  }

                  // For example, gaining focus with value "abc" makes isFilled true and selects
                  // the highlighted default colours. With an empty value, isFilled stays false.
                  isFilled = isFocused && value.isNotEmpty()
                }
                .testTag("fuse_edit_text"),
        enabled = enabled,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        colors =
            if (isError) getErrorColours()
            else
                getDefaultFuseColours(
                    isSelected = isFilled,
                ),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
    )
    // The error line is indented 16dp, moved 4dp down and limited to 90% of the width, and it is
    // drawn in colorD91218.
    if (isError) {
      FuseText(
          modifier =
              Modifier.testTag("fuse_edit_error")
                  .padding(start = 16.dp)
                  .offset(y = 4.dp)
                  .fillMaxWidth(fraction = 0.9f),
          text = errorText,
          color = colorD91218,
          style = MaterialTheme.typography.caption,
      )
    }
  }
}
