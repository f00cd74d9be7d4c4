/*
 * Builds Compose demo screens for the Fuse components: buttons, edit texts, an alert, option
 * selectors, a progress bar and drop-downs, filled with sample strings, icons and theme colors.
 * Each demo function passes a title and a content lambda to DemoSlot, which stacks the title above
 * that content in a full-width column. Any state a demo needs is created with remember inside its
 * own content lambda, so it lasts across recompositions of that slot and is never shared between
 * demos. Controlled components read their value from that state and write changes back through
 * their callbacks. The callbacks in ButtonsDemo and DropDownDemo are empty.
 */
package com.garbelio.fuse.demo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garbelio.fuse.R
import com.garbelio.fuse.components.FuseAlert
import com.garbelio.fuse.components.FuseButton
import com.garbelio.fuse.components.FuseDropDown
import com.garbelio.fuse.components.FuseIcon
import com.garbelio.fuse.components.FuseOptionSelector
import com.garbelio.fuse.components.FuseProgressBar
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.components.MaterialButton
import com.garbelio.fuse.components.FuseEditText
import com.garbelio.fuse.model.ColorLabelPair
import com.garbelio.fuse.utils.ButtonConfig
import com.garbelio.fuse.theme.colorFFEFEFAliasAlias
import com.garbelio.fuse.theme.colorE4F4EEAliasAlias
import com.garbelio.fuse.theme.colorE5F1F7AliasAlias
import com.garbelio.fuse.theme.colorE5EFFFAlias
import com.garbelio.fuse.theme.colorVeryFEF3F9
import com.garbelio.fuse.theme.colorF9F1E3AliasAlias
import com.garbelio.fuse.theme.colorD91218AltAlias
import com.garbelio.fuse.theme.colorD3D3D3Alias
import com.garbelio.fuse.theme.color006700Alias
import com.garbelio.fuse.theme.color4169AAAlias
import com.garbelio.fuse.theme.color1769FFAlias
import com.garbelio.fuse.theme.color212121
import com.garbelio.fuse.theme.color634616Alias

/**
 * Renders a shared demo slot containing a title followed by the demo content.
 *
 * @param title Display title for the demo slot.
 * @param content Demo-specific composable content.
 */
@Composable
private fun DemoSlot(
    title: String,
    content: @Composable () -> Unit,
) {
    // The Column stacks the title and every child that content emits vertically. Its 16dp top and
    // bottom padding keeps this slot apart from whatever is laid out above and below it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 16.dp),
    ) {
        // The title always uses 24sp and color212121, whatever the content does. The 16dp start
        // padding applies to the title alone, so content children keep their own horizontal
        // spacing.
        FuseText(
            text = title,
            color = color212121,
            fontSize = 24.sp,
            modifier = Modifier
                .padding(start = 16.dp, bottom = 4.dp),
        )

        // Called inside the Column's scope, so each component the lambda emits becomes the next
        // item below the title, in the order the lambda calls them.
        content()
    }
}

/**
 * Renders the buttons demo.
 */
@Composable
internal fun ButtonsDemo() {
    // This demo is stateless: every onClick is an empty lambda, so pressing any of these buttons
    // changes nothing here. It shows a plain text button, one with a leading icon, and a
    // multi-line button. Then come five buttons that share buttonColor colorD3D3D3Alias and differ
    // only in their textColor and leadingContentColor pairs. Last is a disabled button.
    DemoSlot(
        title = stringResource(id = R.string.buttons_demo_title),
        content = {
            MaterialButton(
                text = stringResource(id = R.string.button_text),
                leadingContent = null,
                onClick = { },
            )

            MaterialButton(
                text = stringResource(id = R.string.button_with_icon_text),
                leadingContent = {
                    FuseIcon(
                        drawable = R.drawable.button_icon,
                        tint = Color.Unspecified,
                    )
                },
                onClick = { },
            )

            Spacer(modifier = Modifier.height(8.dp))

            MaterialButton(
                leadingContent = null,
                onClick = { },
                lineCount = 4,
            ) {
                // This button has no text argument; a trailing content lambda supplies three
                // FuseText lines instead. Their font sizes step down from 12sp to 10sp to 8sp, and
                // the call sets lineCount to 4.
                FuseText(
                    text = stringResource(id = R.string.multi_line_button_line_one),
                    fontSize = 12.sp,
                )
                FuseText(
                    text = stringResource(id = R.string.multi_line_button_line_two),
                    fontSize = 10.sp,
                )
                FuseText(
                    text = stringResource(id = R.string.multi_line_button_line_three),
                    fontSize = 8.sp,
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            MaterialButton(
                text = stringResource(id = R.string.good_button_text),
                leadingContent = {
                    FuseIcon(
                        drawable = R.drawable.button_icon,
                        tint = color006700Alias,
                        modifier = Modifier
                            .size(24.dp),
                    )
                },
                buttonColor = colorD3D3D3Alias,
                textColor = colorE4F4EEAliasAlias,
                leadingContentColor = color006700Alias,
                onClick = { },
            )

            MaterialButton(
                text = stringResource(id = R.string.bad_button_text),
                leadingContent = {
                    FuseIcon(
                        drawable = R.drawable.bad_icon,
                        tint = Color.Unspecified,
                    )
                },
                buttonColor = colorD3D3D3Alias,
                textColor = colorD91218AltAlias,
                leadingContentColor = colorD91218AltAlias,
                onClick = { },
            )

            MaterialButton(
                text = stringResource(id = R.string.info_button_text),
                leadingContent = {
                    FuseIcon(
                        drawable = R.drawable.info_icon,
                        tint = Color.Unspecified,
                    )
                },
                buttonColor = colorD3D3D3Alias,
                textColor = colorE5F1F7AliasAlias,
                leadingContentColor = color4169AAAlias,
                onClick = { },
            )

            MaterialButton(
                text = stringResource(id = R.string.warning_button_text),
                leadingContent = {
                    FuseIcon(
                        drawable = R.drawable.warning_icon,
                        tint = Color.Unspecified,
                    )
                },
                buttonColor = colorD3D3D3Alias,
                textColor = colorF9F1E3AliasAlias,
                leadingContentColor = color634616Alias,
                onClick = { },
            )

            MaterialButton(
                text = stringResource(id = R.string.ok_button_text),
                leadingContent = {
                    FuseIcon(
                        drawable = R.drawable.ok_icon,
                        tint = Color.Unspecified,
                    )
                },
                buttonColor = colorD3D3D3Alias,
                textColor = colorE5EFFFAlias,
                leadingContentColor = color1769FFAlias,
                onClick = { },
            )

            MaterialButton(
                text = stringResource(id = R.string.ok_button_text),
                leadingContent = null,
                onClick = { },
                disabled = true,
            )
        },
    )
}

/**
 * Renders the edit-text demo.
 */
@Composable
internal fun EditTextDemo() {
    // The first four fields are controlled: value comes from a remembered string, and
    // onValueChange writes the new text back. Without that write, the field would keep being given
    // the old value, and typing would appear to do nothing. These fields differ only in their
    // icons: leading only, trailing only, both tinted color006700Alias, and both tinted
    // colorD91218AltAlias. The tints are fixed and never depend on the typed text. The fifth field
    // shows a constant resource string with enabled = false and an empty callback, so it has no
    // state.
    DemoSlot(
        title = stringResource(id = R.string.edit_text_demo_title),
        content = {
            var firstValue by remember {
                // Starts as an empty string. remember keeps the typed text across recompositions
                // of this slot, but the text is lost if the slot leaves the composition.
                mutableStateOf("")
            }

            var secondValue by remember {
                // Each field has its own state object, so typing into one field never changes
                // another.
                mutableStateOf("")
            }

            var thirdValue by remember {
                // Backs the field whose icons are tinted color006700Alias.
                mutableStateOf("")
            }

            var fourthValue by remember {
                // Backs the field whose icons are tinted colorD91218AltAlias.
                mutableStateOf("")
            }

            FuseEditText(
                label = stringResource(id = R.string.edit_text_leading_icon_label),
                leadingIcon = {
                    FuseIcon(
                        drawable = R.drawable.leading_icon,
                        tint = color212121,
                    )
                },
                onValueChange = {
                    firstValue = it
                },
                value = firstValue,
            )

            FuseEditText(
                label = stringResource(id = R.string.edit_text_trailing_icon_label),
                onValueChange = {
                    secondValue = it
                },
                trailingIcon = {
                    FuseIcon(
                        drawable = R.drawable.trailing_icon,
                        tint = color212121,
                    )
                },
                value = secondValue,
            )

            FuseEditText(
                label = stringResource(id = R.string.edit_text_valid_label),
                leadingIcon = {
                    FuseIcon(
                        drawable = R.drawable.valid_icon,
                        tint = color006700Alias,
                    )
                },
                onValueChange = {
                    thirdValue = it
                },
                trailingIcon = {
                    FuseIcon(
                        drawable = R.drawable.valid_icon,
                        tint = color006700Alias,
                    )
                },
                value = thirdValue,
            )

            FuseEditText(
                label = stringResource(id = R.string.edit_text_invalid_label),
                leadingIcon = {
                    FuseIcon(
                        drawable = R.drawable.invalid_icon,
                        tint = colorD91218AltAlias,
                    )
                },
                onValueChange = {
                    fourthValue = it
                },
                trailingIcon = {
                    FuseIcon(
                        drawable = R.drawable.invalid_icon,
                        tint = colorD91218AltAlias,
                    )
                },
                value = fourthValue,
            )

            FuseEditText(
                label = stringResource(id = R.string.edit_text_disabled_label),
                onValueChange = { },
                value = stringResource(id = R.string.edit_text_disabled_value),
                enabled = false,
            )
        },
    )
}

/**
 * Renders the alert demo.
 */
@Composable
fun AlertDemo() {
    // One boolean controls the alert: the button below sets it to true, and the alert's action
    // sets it back to false. Nothing else reads or writes the flag.
    DemoSlot(
        title = stringResource(id = R.string.alert_demo_title),
        content = {
            var alertShown by remember {
                // Starts false, so until the button is pressed the slot shows only the button.
                mutableStateOf(false)
            }

            if (alertShown) {
                // The alert is composed only while alertShown is true. The action lambda that
                // clears the flag is what removes it on the next recomposition; without that
                // assignment, the alert would stay on screen. Trace: press the button, the flag
                // becomes true and the alert appears; press the alert's action, the flag becomes
                // false and the alert is gone while the button remains.
                FuseAlert(
                    title = stringResource(id = R.string.alert_title),
                    body = stringResource(id = R.string.alert_content),
                    buttonConfig = ButtonConfig(
                        label = stringResource(id = R.string.alert_action),
                        action = {
                            alertShown = false
                        },
                        buttonType = FuseButton.PRIMARY,
                    ),
                )
            }

            MaterialButton(
                text = stringResource(id = R.string.API22),
                onClick = {
                    alertShown = true
                },
            )
        },
    )
}

/**
 * Renders the option-selector demo.
 */
@Composable
internal fun OptionSelectorDemo() {
    // All five selectors read and write the same selectedIndex, so choosing an option in any of
    // them moves the highlight in all five. Only the first selector follows the arrangement state.
    // The other four use fixed arrangements (spacedBy 8dp, SpaceAround, SpaceBetween and Center),
    // each preceded by a caption, so the layouts can be compared.
    DemoSlot(
        title = stringResource(id = R.string.option_selector_demo_title),
        content = {
            var selectedIndex by remember {
                // Index 0 selects the first of the three options at start. The index is written
                // only from onOptionSelected callbacks, so it holds whatever value the selectors
                // report.
                mutableIntStateOf(0)
            }

            var arrangement by remember {
                // The cast fixes the state's type as Arrangement.Horizontal rather than the
                // narrower type inferred from SpaceEvenly. That lets the buttons below store
                // SpaceAround or SpaceBetween in the same state.
                mutableStateOf(Arrangement.SpaceEvenly as Arrangement.Horizontal)
            }

            FuseOptionSelector(
                options = listOf(
                    stringResource(id = R.string.option_one),
                    stringResource(id = R.string.option_two),
                    stringResource(id = R.string.option_three),
                ),
                selectedIndex = selectedIndex,
                cellArrangement = arrangement,
                onOptionSelected = {
                    selectedIndex = it
                },
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
            )

            FuseText(
                text = stringResource(id = R.string.API4),
                modifier = Modifier
                    .padding(top = 8.dp),
            )

            FuseOptionSelector(
                options = listOf(
                    stringResource(id = R.string.option_one),
                    stringResource(id = R.string.option_two),
                    stringResource(id = R.string.option_three),
                ),
                selectedIndex = selectedIndex,
                cellArrangement = Arrangement.spacedBy(8.dp),
                onOptionSelected = {
                    selectedIndex = it
                },
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
            )

            FuseText(
                text = stringResource(id = R.string.API5),
                modifier = Modifier
                    .padding(top = 8.dp),
            )

            FuseOptionSelector(
                options = listOf(
                    stringResource(id = R.string.option_one),
                    stringResource(id = R.string.option_two),
                    stringResource(id = R.string.option_three),
                ),
                selectedIndex = selectedIndex,
                cellArrangement = Arrangement.SpaceAround,
                onOptionSelected = {
                    selectedIndex = it
                },
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
            )

            FuseText(
                text = stringResource(id = R.string.API6),
                modifier = Modifier
                    .padding(top = 8.dp),
            )

            FuseOptionSelector(
                options = listOf(
                    stringResource(id = R.string.option_one),
                    stringResource(id = R.string.option_two),
                    stringResource(id = R.string.option_three),
                ),
                selectedIndex = selectedIndex,
                cellArrangement = Arrangement.SpaceBetween,
                onOptionSelected = {
                    selectedIndex = it
                },
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
            )

            FuseText(
                text = stringResource(id = R.string.API7),
                modifier = Modifier
                    .padding(top = 8.dp),
            )

            FuseOptionSelector(
                options = listOf(
                    stringResource(id = R.string.option_one),
                    stringResource(id = R.string.option_two),
                    stringResource(id = R.string.option_three),
                ),
                selectedIndex = selectedIndex,
                cellArrangement = Arrangement.Center,
                onOptionSelected = {
                    selectedIndex = it
                },
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
            )

            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The caption and the check icon share a Row centered vertically. The text's own
                // 8dp top padding counts in its measured height, so it takes part in that
                // centering.
                FuseText(
                    text = stringResource(id = R.string.API8),
                    modifier = Modifier
                        .padding(top = 8.dp),
                )

                // Fixed at 24dp and tinted color006700Alias; this icon reacts to no state.
                FuseIcon(
                    drawable = R.drawable.valid_icon,
                    tint = color006700Alias,
                    modifier = Modifier
                        .size(24.dp),
                )
            }

            MaterialButton(
                text = stringResource(id = R.string.option_one),
                leadingContent = {
                    FuseIcon(
                        drawable = R.drawable.arrangement_icon,
                        tint = if (arrangement == Arrangement.SpaceEvenly) {
                            // The tint marks the active arrangement. Comparing the state with this
                            // button's arrangement object picks color006700Alias on a match and
                            // color212121 otherwise. At start the state holds SpaceEvenly, so only
                            // this first icon gets color006700Alias.
                            color006700Alias
                        } else {
                            // The state can only ever hold SpaceEvenly, SpaceAround or
                            // SpaceBetween, and each of the three buttons checks a different one.
                            // So exactly one of the three icons is highlighted at any time.
                            color212121
                        },
                    )
                },
                onClick = {
                    arrangement = Arrangement.SpaceEvenly
                },
            )

            MaterialButton(
                text = stringResource(id = R.string.option_two),
                leadingContent = {
                    FuseIcon(
                        drawable = R.drawable.arrangement_icon,
                        tint = if (arrangement == Arrangement.SpaceAround) {
                            // Trace: pressing this button stores SpaceAround, and the first
                            // selector lays out its cells again. On recomposition this branch is
                            // taken, while the first and third icons fall back to color212121.
                            color006700Alias
                        } else {
                            color212121
                        },
                    )
                },
                onClick = {
                    arrangement = Arrangement.SpaceAround
                },
            )

            MaterialButton(
                text = stringResource(id = R.string.option_three),
                leadingContent = {
                    FuseIcon(
                        drawable = R.drawable.arrangement_alternate_icon,
                        tint = if (arrangement == Arrangement.SpaceBetween) {
                            // Same check, for SpaceBetween. This button alone uses
                            // arrangement_alternate_icon, but its tint follows the same rule as
                            // the other two.
                            color006700Alias
                        } else {
                            color212121
                        },
                    )
                },
                onClick = {
                    arrangement = Arrangement.SpaceBetween
                },
            )
        },
    )
}

/**
 * Renders the progress-bar demo.
 */
@Composable
internal fun ProgressBarDemo() {
    // The first button lowers the progress by 0.1 and the second raises it by 0.1. The value
    // reaches FuseProgressBar exactly as stored; nothing here clamps it, so any limit on its range
    // is set inside FuseProgressBar.
    DemoSlot(
        title = stringResource(id = R.string.progress_bar_demo_title),
        content = {
            var value by remember {
                // Starts at 0.5. Since 0.1f is not exact in binary floating point, repeated steps
                // drift. Five presses of the first button leave a value near 0 but not necessarily
                // exactly 0, and a sixth press goes below 0. Likewise, five presses of the second
                // button reach about 1.0, and further presses go past it.
                mutableFloatStateOf(0.5f)
            }

            MaterialButton(
                text = stringResource(id = R.string.color_option_info),
                onClick = {
                    value -= 0.1f
                },
            )

            FuseProgressBar(
                progress = value,
                color = colorE4F4EEAliasAlias,
                modifier = Modifier
                    .padding(vertical = 4.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
            )

            MaterialButton(
                text = stringResource(id = R.string.color_option_warning),
                onClick = {
                    value += 0.1f
                },
            )
        },
    )
}

/**
 * Renders the drop-down demo.
 */
@Composable
internal fun DropDownDemo() {
    // Built outside remember, so this list and optionButtons are recreated on every recomposition
    // of DropDownDemo. They hold only resource strings and constant colors, so each rebuild has
    // the same contents.
    val options = listOf(
        stringResource(id = R.string.API9),
        stringResource(id = R.string.API10),
        stringResource(id = R.string.API11),
        stringResource(id = R.string.API12),
        stringResource(id = R.string.API13),
    )

    // Seven label and color pairs for the color drop-down. The first two share color212121, so
    // only their labels tell them apart. The other five each use a different imported theme color.
    val optionButtons = listOf(
        ColorLabelPair(
            label = stringResource(id = R.string.color_option_text_one),
            color = color212121,
        ),
        ColorLabelPair(
            label = stringResource(id = R.string.color_option_text_two),
            color = color212121,
        ),
        ColorLabelPair(
            label = stringResource(id = R.string.color_option_bad),
            color = colorFFEFEFAliasAlias,
        ),
        ColorLabelPair(
            label = stringResource(id = R.string.color_option_info),
            color = colorE5F1F7AliasAlias,
        ),
        ColorLabelPair(
            label = stringResource(id = R.string.color_option_warning),
            color = colorF9F1E3AliasAlias,
        ),
        ColorLabelPair(
            label = stringResource(id = R.string.color_option_primary),
            color = colorVeryFEF3F9,
        ),
        ColorLabelPair(
            label = stringResource(id = R.string.color_option_ok),
            color = colorE5EFFFAlias,
        ),
    )

    // Both drop-downs discard their onValueChange arguments, so this function stores no selection;
    // any display of the chosen item is up to FuseDropDown. The first drop-down takes the plain
    // text options, the second takes the color pairs, and both are full width with 8dp padding.
    DemoSlot(
        title = stringResource(id = R.string.drop_down_demo_title),
        content = {
            FuseDropDown(
                label = stringResource(id = R.string.drop_down_demo_text_label),
                textOptions = options,
                onValueChange = { _, _ -> },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
            )

            FuseDropDown(
                label = stringResource(id = R.string.drop_down_demo_color_label),
                colorOptions = optionButtons,
                onValueChange = { _, _ -> },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
            )
        },
    )
}
