package com.garbelio.fuse.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.constraintlayout.compose.ConstraintLayout

/** A search bar: [leadingContent], then the [inputContent] with [placeholder] shown while empty and unfocused, and [trailingContent] at the end. */
@Composable
fun CustomSearchBar(
    modifier: Modifier = Modifier,
    value: TextFieldValue,
    isFocused: Boolean,
    placeholder: String,
    leadingContent: (@Composable () -> Unit)? = null,
    inputContent: @Composable () -> Unit,
    trailingContent: (@Composable () -> Unit)? = null,
) {
    ConstraintLayout(modifier = modifier) {
        CustomSearchBarCustomSearchBarInvokeInlinedConstraintLayoutClosure1x4x2(
            this, leadingContent, value, isFocused, placeholder, inputContent, trailingContent
        )()
    }
}
