/*
 * Acts as the decoration-box lambda of a text field. Construction captures the field's state and
 * styling, and each invoke receives the inner text field composable and passes everything to
 * Material's OutlinedTextFieldDecorationBox. The border slot is a BorderBox built from the same
 * enabled, isError, interactionSource, colors and shape, so the outline follows the same focus and
 * error state as the rest of the decoration.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

// Decoration box of the custom outlined text field, drawing an outlined border around the inner field.
internal class CustomOutlinedTextFieldCustomOutlinedTextFieldClosure3(
    val enabled: Boolean,
    val value: TextFieldValue,
    val singleLine: Boolean,
    val visualTransformation: VisualTransformation,
    val interactionSource: MutableInteractionSource,
    val isError: Boolean,
    val contentPadding: PaddingValues,
    val colors: TextFieldColors,
    val shape: Shape,
    val placeholder: (@Composable () -> Unit)?,
    val label: (@Composable () -> Unit)?,
    val leadingIcon: (@Composable () -> Unit)?,
    val trailingIcon: (@Composable () -> Unit)?,
) : @Composable ((@Composable () -> Unit)) -> Unit {
    /**
     * The Material decoration helpers called below require this opt-in to compile.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun invoke(innerTextField: @Composable (() -> Unit)) {
        // Only the raw text is passed here. The box applies visualTransformation to it and checks
        // whether the result is empty to decide if the placeholder shows and where the label sits.
        TextFieldDefaults.OutlinedTextFieldDecorationBox(
            value = value.text,
            innerTextField = innerTextField,
            enabled = enabled,
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            isError = isError,
            placeholder = placeholder,
            label = label,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            colors = colors,
            border = {
                TextFieldDefaults.BorderBox(
                    enabled = enabled,
                    isError = isError,
                    interactionSource = interactionSource,
                    colors = colors,
                    shape = shape,
                )
            },
            contentPadding = contentPadding,
        )
    }
}
