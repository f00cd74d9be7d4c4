/*
 * Renders a read-only outlined field that opens an exposed drop-down menu of text or color options
 * and reports changes through onValueChange as an index plus text. Expanded, text, selected index
 * and a focus flag live in remembered state objects. The holders themselves, not their current
 * values, are handed to FuseDropDownComponentFuseDropDownClosure2x7, which builds the menu items.
 * Focus changes on the field open and close the menu, and dismissing the menu closes it and clears
 * focus.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

import com.garbelio.fuse.R
import androidx.compose.material.icons.filled.ArrowDropUp
import com.garbelio.fuse.model.ColorLabelPair
import com.garbelio.fuse.theme.black000000
import com.garbelio.fuse.theme.color999999
import com.garbelio.fuse.theme.colorD91218
import com.garbelio.fuse.theme.colorD3D3D3Alias
import com.garbelio.fuse.theme.colorVeryDE007B

/**
 * ExposedDropdownMenuBox and ExposedDropdownMenu are experimental Material APIs, so the opt-in is
 * needed for this function to compile.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FuseDropDown(
    modifier: Modifier = Modifier,
    label: String,
    textOptions: List<String>? = null,
    colorOptions: List<ColorLabelPair>? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    initialValue: String = "",
    onValueChange: (Int, String) -> Unit
) {
    // Used both when the menu is dismissed and by the item builder, so both share one focus owner.
    val focusManager = LocalFocusManager.current
    // Each state is kept as a named holder beside its delegated var because the holders are passed
    // to the menu builder below; reads and writes through the var and through the holder hit the
    // same state.
    val expandedState = remember { mutableStateOf(false) }
    var expanded by expandedState
    val textState = remember { mutableStateOf("") }
    var text by textState
    // Starts at -1 before any selection, and that value is what a text change reports until the
    // index state is updated.
    val selectedIndexState = remember { mutableIntStateOf(-1) }
    var selectedIndex by selectedIndexState
    val focusedState = remember { mutableStateOf(false) }
    var focused by focusedState
    // The arrow follows expanded, so it points up exactly while the menu is open.
    val trailingIcon = if (expanded) Icons.Filled.ArrowDropUp else Icons.Filled.ArrowDropDown

    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = !expanded }
    ) {
        // A non-empty initialValue takes precedence over the text state, e.g. initialValue "Red"
        // keeps showing "Red" whatever text holds; text is only shown when initialValue is empty.
        OutlinedTextField(
            value = if (initialValue.isEmpty()) text else initialValue,
            onValueChange = {
                text = it
                onValueChange(selectedIndex, text)
            },
            modifier = modifier
                .fillMaxWidth()
                .onFocusChanged {
                    // Gaining focus opens the menu and resets focused to false, and losing focus
                    // closes it; with both false the colors below fall back to the light grey
                    // alias.
                    if (it.isFocused) {
                        expanded = true
                        focused = false
                    } else if (!it.isFocused) {
                        expanded = false
                    }
                },
            enabled = false,
            readOnly = true,
            textStyle = TextStyle(
                fontSize = 14.sp
            ),
            label = {
                FuseText(
                    modifier = Modifier.testTag("fuse_drop_down_label"),
                    text = label,
                    fontSize = 12.sp,
                    color = if (isError) colorD91218 else Color.Gray,
                    softWrap = true,
                    maxLines = 1,
                )
            },
            leadingIcon = leadingIcon,
            trailingIcon = {
                Icon(trailingIcon, stringResource(R.string.drop_down_icon_description))
            },
            isError = isError,
            singleLine = true,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                disabledTextColor = color999999,
                backgroundColor = Color.White,
                disabledBorderColor = if (expanded) colorVeryDE007B else if (focused) Color.Black else colorD3D3D3Alias,
                disabledLabelColor = if (expanded) colorVeryDE007B else if (focused) Color.Black else black000000,
                focusedBorderColor = colorVeryDE007B,
                unfocusedBorderColor = if (focused) Color.Black else colorD3D3D3Alias,
                focusedLabelColor = colorVeryDE007B,
                unfocusedLabelColor = if (focused) Color.Black else black000000,
                cursorColor = colorVeryDE007B
            )
        )
        // Dismissal both closes the menu and force-clears focus, so the next tap triggers a fresh
        // focus gain and reopens it; the item builder is invoked with this menu's column scope.
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = {
                expanded = false
                focusManager.clearFocus(true)
            },
            modifier = Modifier.testTag("fuse_drop_down_menu"),
            content = {
                FuseDropDownComponentFuseDropDownClosure2x7(
                    colorOptions,
                    textOptions,
                    onValueChange,
                    focusManager,
                    focusedState,
                    textState,
                    selectedIndexState,
                    expandedState,
                    modifier
                )(this)
            }
        )
    }
}
