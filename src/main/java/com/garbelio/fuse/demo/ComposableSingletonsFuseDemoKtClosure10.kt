package com.garbelio.fuse.demo

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garbelio.fuse.R
import com.garbelio.fuse.components.FuseButton
import com.garbelio.fuse.components.drawFuseButton
import com.garbelio.fuse.components.FuseEditText
import com.garbelio.fuse.components.FusePasswordEditText

internal object ComposableSingletonsFuseDemoKtClosure10 : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 0b11 != 0b10 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(365143320, changed, -1, "com.garbelio.fuse.demo.ComposableSingletons\$FuseDemoKt.lambda-8.<anonymous> (FuseDemo.kt:103)")
            }
            // Shared by both fields: the button turns it on, typing in either field turns it off.
            composer.W(1083319692)
            var popupVisibleValue = composer.rememberedValue()
            if (popupVisibleValue == Composer.Empty) {
                popupVisibleValue = mutableStateOf(false)
                composer.updateRememberedValue(popupVisibleValue)
            }
            val popupVisible = popupVisibleValue as MutableState<Boolean>
            composer.R()
            composer.W(1083321449)
            var textValue = composer.rememberedValue()
            if (textValue == Composer.Empty) {
                textValue = mutableStateOf("")
                composer.updateRememberedValue(textValue)
            }
            val text = textValue as MutableState<String>
            composer.R()
            composer.W(1083323209)
            var text2Value = composer.rememberedValue()
            if (text2Value == Composer.Empty) {
                text2Value = mutableStateOf("")
                composer.updateRememberedValue(text2Value)
            }
            val text2 = text2Value as MutableState<String>
            composer.R()
            val labelText = stringResource(R.string.demo_edit_text_label, composer, 0)
            val currentText = text.value
            val placeholderText = stringResource(R.string.demo_edit_text_placeholder, composer, 0)
            val errorText = popupVisible.value
            val textModifier = SizeKt.h(Modifier, 0.0f, 1, null).padding(8.dp)
            composer.W(1083332350)
            var onTextUpdatedValue = composer.rememberedValue()
            if (onTextUpdatedValue == Composer.Empty) {
                onTextUpdatedValue = { rt: String ->
                    text.value = rt
                    popupVisible.value = false
                }
                composer.updateRememberedValue(onTextUpdatedValue)
            }
            val onTextUpdated = onTextUpdatedValue as (String) -> Unit
            composer.R()
            FuseEditText(
                labelText,
                textModifier,
                null,
                null,
                currentText,
                onTextUpdated,
                errorText,
                placeholderText,
                null,
                null,
                false,
                composer,
                196656,
                0,
                1804
            )
            val hiddenLabelText = stringResource(R.string.demo_password_label, composer, 0)
            val passwordPlaceholderText = stringResource(R.string.demo_password_placeholder, composer, 0)
            val password = text2.value
            val passwordErrorText = popupVisible.value
            val passwordModifier = SizeKt.h(Modifier, 0.0f, 1, null).padding(8.dp)
            composer.W(1083348065)
            var onPasswordUpdatedValue = composer.rememberedValue()
            if (onPasswordUpdatedValue == Composer.Empty) {
                onPasswordUpdatedValue = { rt: String ->
                    text2.value = rt
                    popupVisible.value = false
                }
                composer.updateRememberedValue(onPasswordUpdatedValue)
            }
            val onPasswordUpdated = onPasswordUpdatedValue as (String) -> Unit
            composer.R()
            FusePasswordEditText(
                passwordModifier,
                hiddenLabelText,
                password,
                onPasswordUpdated,
                passwordErrorText,
                passwordPlaceholderText,
                null,
                null,
                false,
                composer,
                3078,
                448
            )
            val buttonText = stringResource(R.string.demo_form_button, composer, 0)
            val buttonModifier = SizeKt.h(Modifier, 0.0f, 1, null).padding(8.dp)
            composer.W(1083356608)
            var onClickValue = composer.rememberedValue()
            if (onClickValue == Composer.Empty) {
                onClickValue = { popupVisible.value = true }
                composer.updateRememberedValue(onClickValue)
            }
            val onClick = onClickValue as () -> Unit
            composer.R()
            drawFuseButton(
                buttonModifier,
                onClick,
                buttonText,
                FuseButton.SECONDARY,
                null,
                false,
                false,
                false,
                0L,
                0,
                null,
                null,
                composer,
                3126,
                0,
                4080
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
