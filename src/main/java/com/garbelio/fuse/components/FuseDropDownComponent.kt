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
import com.garbelio.fuse.icons.ArrowDropUp
import com.garbelio.fuse.model.ColorLabelPair
import com.garbelio.fuse.theme.getBlack
import com.garbelio.fuse.theme.getDisabled
import com.garbelio.fuse.theme.getError
import com.garbelio.fuse.theme.getOutline
import com.garbelio.fuse.theme.getPrimary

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
    val focusManager = LocalFocusManager.current
    val expandedState = remember { mutableStateOf(false) }
    var expanded by expandedState
    val textState = remember { mutableStateOf("") }
    var text by textState
    val selectedIndexState = remember { mutableIntStateOf(-1) }
    var selectedIndex by selectedIndexState
    val focusedState = remember { mutableStateOf(false) }
    var focused by focusedState
    val trailingIcon = if (expanded) ArrowDropUp else Icons.Filled.ArrowDropDown

    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = !expanded }
    ) {
        OutlinedTextField(
            value = if (initialValue.isEmpty()) text else initialValue,
            onValueChange = {
                text = it
                onValueChange(selectedIndex, text)
            },
            modifier = modifier
                .fillMaxWidth()
                .onFocusChanged {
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
                    color = if (isError) getError() else Color.h(),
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
                disabledTextColor = getDisabled(),
                backgroundColor = Color.i(),
                disabledBorderColor = if (expanded) getPrimary() else if (focused) Color.a() else getOutline(),
                disabledLabelColor = if (expanded) getPrimary() else if (focused) Color.a() else getBlack(),
                focusedBorderColor = getPrimary(),
                unfocusedBorderColor = if (focused) Color.a() else getOutline(),
                focusedLabelColor = getPrimary(),
                unfocusedLabelColor = if (focused) Color.a() else getBlack(),
                cursorColor = getPrimary()
            )
        )
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = {
                expanded = false
                focusManager.clearFocus(true)
            },
            modifier = Modifier.testTag("fuse_drop_down_menu"),
            content = FuseDropDownComponentFuseDropDownClosure2x7(
                colorOptions,
                textOptions,
                onValueChange,
                focusManager,
                focusedState,
                textState,
                selectedIndexState,
                expandedState,
                modifier
            )
        )
    }
}
