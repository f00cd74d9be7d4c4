/*
 * Provides a read-only textFieldValue property that returns a MutableState's current value.
 */
package com.garbelio.fuse.commonui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal val MutableState<TextFieldValue>.textFieldValue: TextFieldValue
    get() = value
