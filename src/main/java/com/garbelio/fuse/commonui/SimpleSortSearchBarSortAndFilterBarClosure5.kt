/*
 * Composes a 24dp search-icon button. When clicked, it passes sortState's current text to
 * onSortSelected and then hides the software keyboard if a controller is present. Callers must
 * assign onSortSelected and sortState before composing, because invoke reads them.
 */
package com.garbelio.fuse.commonui

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.garbelio.fuse.theme.color212121

/**
 * Sort icon of the sort and filter bar: submits the current text and hides the keyboard.
 */
internal class SimpleSortSearchBarSortAndFilterBarClosure5 : @Composable () -> Unit {

    private fun applySortAndHideKeyboard(
        onSortSelected: (String) -> Unit,
        keyboardController: SoftwareKeyboardController?,
        sortState: MutableState<TextFieldValue>
    ) {
        // The callback runs before the keyboard is hidden, and it receives the text as it is at
        // click time, not as it was at composition.
        onSortSelected(
            sortState.textFieldValue.text
        )
        // A null controller skips hiding without error.
        keyboardController?.hide()
    }

    lateinit var onSortSelected: (String) -> Unit
    var keyboardController: SoftwareKeyboardController? = null
    lateinit var sortState: MutableState<TextFieldValue>

    @Composable
    override fun invoke() {
        // The click lambda captures these locals, so it sees field reassignments only after the
        // next recomposition.
        val onSortSelected = this.onSortSelected
        val keyboardController = this.keyboardController
        val sortState = this.sortState
        IconButton(
            onClick = {
                applySortAndHideKeyboard(
                    onSortSelected,
                    keyboardController,
                    sortState
                )
            },
            modifier = Modifier.size(24.dp),
            content = { Icon(Icons.Filled.Search, "", tint = color212121) }
        )
    }
}
