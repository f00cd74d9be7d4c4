/*
 * Draws a one-line dropdown field inside a Material3 ExposedDropdownMenuBox: a bordered Row shows
 * the selected text, an expand icon and, when isError is set, an error icon. The open/closed flag,
 * the selected index and the selected text live in remembered state holders. The holders
 * themselves, not their current values, are handed to the menu-content closure, so it reads and
 * writes the same state this function reads. Border colour and spoken label are derived again from
 * that state on every recomposition; items gives the visible text and values, when it has an entry
 * at the selected index, gives the spoken one.
 */
package com.garbelio.fuse.components

import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Error
import androidx.compose.material.icons.outlined.ExpandMore
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garbelio.fuse.R
import com.garbelio.fuse.theme.black000000
import com.garbelio.fuse.theme.colorD3D3D3Alias
import com.garbelio.fuse.theme.colorD91218
import com.garbelio.fuse.theme.colorVeryDE007B
import com.garbelio.fuse.theme.fontFamily
import com.garbelio.fuse.theme.color212121

@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
fun FuseDropDownMenu(
    modifier: Modifier = Modifier,
    items: List<String> = emptyList(),
    isError: Boolean = false,
    @StringRes labelResId: Int = 0,
    onValueChange: (selectedIndex: Int, selectedOption: String?) -> Unit,
    initialIndex: Int = -1,
    values: List<String> = emptyList()
) {
    val focus = LocalFocusManager.current
    val expandedState = remember { mutableStateOf(false) }
    var expanded by expandedState
    // remember has no key, so initialIndex only seeds the state on first composition; later
    // changes to the argument are ignored, and the same holds for items in the next state.
    val selectedIndexState = remember { mutableIntStateOf(initialIndex) }
    val selectedIndex by selectedIndexState
    // initialIndex must be -1 or a valid index into items, or items[initialIndex] throws; e.g.
    // items ["A","B"] with 1 gives "B", with -1 gives "".
    val selectedTextState = remember { mutableStateOf(if (initialIndex > -1) items[initialIndex] else "") }
    val selectedText by selectedTextState
    val isFocused = remember { mutableStateOf(false) }

    // Error outranks expanded, so an open menu on a field in error keeps the error border.
    val borderColor = when {
        isError -> colorD91218
        expanded -> colorVeryDE007B
        else -> colorD3D3D3Alias
    }
    // e.g. values ["alpha"], selectedIndex 0, selectedText "A" gives "alpha"; selectedIndex -1 or
    // an empty values list makes getOrNull return null and falls back to "A".
    val itemsWithIndex = values.getOrNull(selectedIndex) ?: selectedText
    // A labelResId of 0 means no resource; otherwise the string resource is formatted with the
    // chosen text as its single argument.
    val label = if (labelResId != 0) stringResource(id = labelResId, itemsWithIndex) else itemsWithIndex
    // The callback ignores the value the box proposes and simply flips the current flag.
    ExposedDropdownMenuBox(expanded = expanded, onExpandedChange = { expanded = !expanded }) {
        // menuAnchor ties this Row to the box, so the menu positions against it and taps on it
        // reach onExpandedChange.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .clip(RoundedCornerShape(4.dp))
                .height(48.dp)
                .border(BorderStroke(1.dp, SolidColor(borderColor)), RoundedCornerShape(4.dp))
                .menuAnchor(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The caller's modifier lands on this text, not on the outer Row; weight(1f) takes the
            // free width so the icons sit at the end.
            FuseText(
                modifier = modifier
                    .weight(1f)
                    .padding(start = 8.dp)
                    .testTag("fuse_drop_down_label")
                    .semantics {
                        contentDescription = label
                        traversalIndex = 1f
                    }
                    // Focusing the label opens the menu, losing focus closes it
                    .onFocusChanged { focusState ->
                        if (focusState.hasFocus) {
                            expanded = true
                            isFocused.value = false
                        } else if (!focusState.hasFocus) {
                            expanded = false
                        }
                    },
                text = selectedText,
                color = black000000,
                fontSize = 14.sp,
                fontFamily = fontFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // Hidden from accessibility, so screen readers announce only the label's
            // contentDescription, not these icons.
            Row(
                modifier = Modifier
                    .semantics {
                        isTraversalGroup = false
                        invisibleToUser()
                    }
                    .padding(horizontal = 8.dp)
            ) {
                if (isError) {
                    Icon(
                        imageVector = Icons.Outlined.Error,
                        contentDescription = stringResource(R.string.error_icon_content_description),
                        tint = colorD91218
                    )
                }
                Icon(
                    imageVector = Icons.Outlined.ExpandMore,
                    contentDescription = null,
                    tint = color212121
                )
            }
        }

        // The trailing () invokes the built closure inside the theme content; this passes the box
        // scope and focus manager along with the shared state holders.
        TVGTheme(
            content = {
                FuseDropDownMenuComponentFuseDropDownMenuClosure2x2(
                    this,
                    focus,
                    expandedState,
                    items,
                    onValueChange,
                    values,
                    selectedIndexState,
                    selectedTextState
                )()
            }
        )
    }

}
