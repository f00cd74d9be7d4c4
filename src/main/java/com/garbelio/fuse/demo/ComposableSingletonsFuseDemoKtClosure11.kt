/*
 * Shows three text-style option selectors that act as a single-choice group built from three
 * separate remembered booleans. Each selector reads its own flag for isSelected. Each click
 * handler writes all three flags, setting its own to true and the other two to false. Because
 * every handler rewrites every flag, at most one option is selected after any click, and clicking
 * the option that is already selected leaves the state unchanged.
 */
package com.garbelio.fuse.demo

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garbelio.fuse.R
import com.garbelio.fuse.components.FuseOptionSelector
import com.garbelio.fuse.components.SelectorType

// Three text options, one selectable at a time (FuseDemo.kt:190)
internal object ComposableSingletonsFuseDemoKtClosure11 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // All three flags start false, so no option is selected until the first click.
        val firstSelected = remember { mutableStateOf(false) }
        val secondSelected = remember { mutableStateOf(false) }
        val thirdSelected = remember { mutableStateOf(false) }
        // Example: with the third option selected, clicking this one writes true, false, false,
        // which turns the third option off and this one on.
        FuseOptionSelector(
            modifier = Modifier.padding(start = 8.dp, bottom = 2.dp),
            text = stringResource(R.string.demo_option_first),
            type = SelectorType.TEXT,
            isSelected = firstSelected.value,
            onClick = {
                firstSelected.value = true
                secondSelected.value = false
                thirdSelected.value = false
            },
        )
        // If another option is added, its flag must be cleared in every existing handler, and its
        // own handler must clear all the others, or two options could show as selected at once.
        FuseOptionSelector(
            modifier = Modifier.padding(start = 8.dp, bottom = 2.dp),
            text = stringResource(R.string.demo_option_second),
            type = SelectorType.TEXT,
            isSelected = secondSelected.value,
            onClick = {
                firstSelected.value = false
                secondSelected.value = true
                thirdSelected.value = false
            },
        )
        FuseOptionSelector(
            modifier = Modifier.padding(start = 8.dp, bottom = 2.dp),
            text = stringResource(R.string.demo_option_third),
            type = SelectorType.TEXT,
            isSelected = thirdSelected.value,
            onClick = {
                firstSelected.value = false
                secondSelected.value = false
                thirdSelected.value = true
            },
        )
    }
}
