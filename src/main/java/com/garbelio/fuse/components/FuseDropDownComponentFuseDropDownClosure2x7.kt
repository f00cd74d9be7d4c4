/*
 * Renders the entries of a dropdown menu as a composable function value that takes a ColumnScope,
 * and handles a tap on one entry. renderMenuItems draws text entries only when colorItems is null
 * and textItems is not; otherwise it draws colorItems, and it draws nothing when both lists are
 * null. Each tap goes through a remembered click lambda into selectTextItem or selectColorItem.
 * These write the shared text and index state, report them through onItemSelected, then clear
 * focus, collapse the menu and set selectionMade.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.testTag
import com.garbelio.fuse.model.ColorLabelPair

/**
 * The four MutableState values are written here but owned by whoever builds the instance, so
 * changes show up outside this class.
 */
internal class FuseDropDownComponentFuseDropDownClosure2x7(
    private val colorItems: List<ColorLabelPair>?,
    private val textItems: List<String>?,
    private val onItemSelected: (Int, String) -> Unit,
    private val focusManager: FocusManager,
    private val selectionMade: MutableState<Boolean>,
    private val textState: MutableState<String>,
    private val selectedIndexState: MutableIntState,
    private val expandedState: MutableState<Boolean>,
    private val modifier: Modifier,
) : @Composable (ColumnScope) -> Unit {

    /**
     * Its parameters shadow the class fields of the same names, so the body works only on the
     * values the click lambda passes in.
     */
    private fun selectTextItem(
        text: String,
        index: Int,
        onItemSelected: (Int, String) -> Unit,
        focusManager: FocusManager,
        selectionMade: MutableState<Boolean>,
        textState: MutableState<String>,
        selectedIndexState: MutableIntState,
        expandedState: MutableState<Boolean>,
    ) {
        textState.value = text // Set the text after option is clicked.
        selectedIndexState.intValue = index // Set the index after option is clicked.
        // The callback runs before the close step, so it sees the menu still expanded and focus
        // not yet cleared; selectColorItem uses the reverse order.
        onItemSelected(selectedIndexState.intValue, textState.value) // Callback with the selected index and string.

        // textState is read after the callback, so the menu stays open only if the callback
        // emptied it, because empty entries are never rendered.
        if (textState.value.isNotEmpty()) {
            // Passing true forces focus to be cleared.
            focusManager.clearFocus(true) // Clear focus from main button/field.
            expandedState.value = false // Set DropDown to closed.
            selectionMade.value = true
        }
    }

    private fun selectColorItem(
        itemData: ColorLabelPair,
        index: Int,
        focusManager: FocusManager,
        selectionMade: MutableState<Boolean>,
        onItemSelected: (Int, String) -> Unit,
        textState: MutableState<String>,
        selectedIndexState: MutableIntState,
        expandedState: MutableState<Boolean>,
    ) {
        textState.value = itemData.label // Set the text after option is clicked.
        selectedIndexState.intValue = index // Set the index after option is clicked.

        if (textState.value.isNotEmpty()) {
            focusManager.clearFocus(true) // Clear focus from main button/field.
            expandedState.value = false // Set DropDown to closed.
            selectionMade.value = true // Indicate that a selection has been made.
        }

        // This fires last, after the menu has collapsed and selectionMade is set.
        onItemSelected(selectedIndexState.intValue, textState.value) // Callback with the selected index and string.
    }

    @Composable
    override fun invoke(scope: ColumnScope) {
        renderMenuItems()
    }

    /**
     * Function for rendering dropdown menu items.
     */
    @Composable
    fun renderMenuItems() {
        // Color items take precedence, so when both lists are non-null, textItems is ignored.
        if (colorItems == null && textItems != null) {
            // Text menu items.
            // Iterate through each item in menu.
            textItems.forEachIndexed { index, item ->
                if (item.isNotEmpty()) {
                    // index is the position in the full list, counted before empty entries are
                    // skipped; for textItems ["", "A"], tapping A reports index 1. The keys
                    // rebuild the lambda when the item, its position, the callback or the focus
                    // manager change.
                    val onClick = remember(item, index, onItemSelected, focusManager) {
                        {
                            selectTextItem(
                                item,
                                index,
                                onItemSelected,
                                focusManager,
                                selectionMade, textState, selectedIndexState, expandedState)
                        }
                    }

                    // Menu item content.
                    DropdownMenuItem(
                        onClick = onClick,
                        modifier = Modifier.testTag("fuse_drop_down_item"),
                        content = { FuseDropDownItemLabel(item)(this) }
                    )
                }
            }
        } else {
            // Color menu items.
            if (colorItems != null) {
                colorItems.forEachIndexed { index, data ->
                    if (data.label.isNotEmpty()) {
                        val onClick = remember(data, index, focusManager, onItemSelected) {
                            {
                                selectColorItem(
                                        data,
                                        index,
                                        focusManager,
                                        selectionMade,
                                        onItemSelected,
                                        textState,
                                        selectedIndexState,
                                        expandedState
                                )
                            }
                        }
                        // modifier is applied only to the content of color entries, not to the
                        // item row or to text entries.
                        DropdownMenuItem(
                            onClick = onClick,
                            modifier = Modifier.testTag("fuse_drop_down_color_item"),
                            content = { FuseDropDownItemContent(data, modifier)(this) }
                        )
                    }
                }
            }
        }
    }
}
