package com.garbelio.fuse.demo

import androidx.compose.foundation.layout.PaddingKt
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
import com.garbelio.fuse.components.FuseOptionSelector
import com.garbelio.fuse.components.SelectorType

internal object ComposableSingletonsFuseDemoKtClosure11 : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 0b11 != 0b10 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-1719147339, changed, -1, "com.garbelio.fuse.demo.ComposableSingletons\$FuseDemoKt.lambda-9.<anonymous> (FuseDemo.kt:190)")
            }
            composer.W(-1703995987)
            var firstSelectedValue = composer.rememberedValue()
            if (firstSelectedValue == Composer.Empty) {
                firstSelectedValue = mutableStateOf(false)
                composer.updateRememberedValue(firstSelectedValue)
            }
            val firstSelected = firstSelectedValue as MutableState<Boolean>
            composer.R()
            composer.W(-1703994259)
            var secondSelectedValue = composer.rememberedValue()
            if (secondSelectedValue == Composer.Empty) {
                secondSelectedValue = mutableStateOf(false)
                composer.updateRememberedValue(secondSelectedValue)
            }
            val secondSelected = secondSelectedValue as MutableState<Boolean>
            composer.R()
            composer.W(-1703992467)
            var thirdSelectedValue = composer.rememberedValue()
            if (thirdSelectedValue == Composer.Empty) {
                thirdSelectedValue = mutableStateOf(false)
                composer.updateRememberedValue(thirdSelectedValue)
            }
            val thirdSelected = thirdSelectedValue as MutableState<Boolean>
            composer.R()
            val firstText = stringResource(R.string.demo_option_first, composer, 0)
            val firstIsSelected = firstSelected.value
            val firstModifier = PaddingKt.m(
                Modifier,
                8.dp,
                0.0f,
                0.0f,
                2.dp,
                6,
                null
            )
            composer.W(-1703982783)
            var onFirstClickValue = composer.rememberedValue()
            if (onFirstClickValue == Composer.Empty) {
                onFirstClickValue = {
                    firstSelected.value = true
                    secondSelected.value = false
                    thirdSelected.value = false
                }
                composer.updateRememberedValue(onFirstClickValue)
            }
            val onFirstClick = onFirstClickValue as () -> Unit
            composer.R()
            FuseOptionSelector(
                firstModifier,
                firstText,
                SelectorType.TEXT,
                0L,
                false,
                firstIsSelected,
                onFirstClick,
                composer,
                1573254,
                24
            )
            val secondText = stringResource(R.string.demo_option_second, composer, 0)
            val secondIsSelected = secondSelected.value
            val secondModifier = PaddingKt.m(
                Modifier,
                8.dp,
                0.0f,
                0.0f,
                2.dp,
                6,
                null
            )
            composer.W(-1703971551)
            var onSecondClickValue = composer.rememberedValue()
            if (onSecondClickValue == Composer.Empty) {
                onSecondClickValue = {
                    firstSelected.value = false
                    secondSelected.value = true
                    thirdSelected.value = false
                }
                composer.updateRememberedValue(onSecondClickValue)
            }
            val onSecondClick = onSecondClickValue as () -> Unit
            composer.R()
            FuseOptionSelector(
                secondModifier,
                secondText,
                SelectorType.TEXT,
                0L,
                false,
                secondIsSelected,
                onSecondClick,
                composer,
                1573254,
                24
            )
            val thirdText = stringResource(R.string.demo_option_third, composer, 0)
            val thirdIsSelected = thirdSelected.value
            val thirdModifier = PaddingKt.m(
                Modifier,
                8.dp,
                0.0f,
                0.0f,
                2.dp,
                6,
                null
            )
            composer.W(-1703960287)
            var onThirdClickValue = composer.rememberedValue()
            if (onThirdClickValue == Composer.Empty) {
                onThirdClickValue = {
                    firstSelected.value = false
                    secondSelected.value = false
                    thirdSelected.value = true
                }
                composer.updateRememberedValue(onThirdClickValue)
            }
            val onThirdClick = onThirdClickValue as () -> Unit
            composer.R()
            FuseOptionSelector(
                thirdModifier,
                thirdText,
                SelectorType.TEXT,
                0L,
                false,
                thirdIsSelected,
                onThirdClick,
                composer,
                1573254,
                24
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
