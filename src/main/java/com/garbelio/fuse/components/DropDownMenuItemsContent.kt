/*
 * Renders the rows of a drop-down menu inside a ColumnScope, with one item for each non-empty
 * entry of items and thin dividers between rows. Each row's text and leading icon come from helper
 * composables that receive itemList, the index and, for the icon, the shared selectedIndex.
 * Clicking a row stores the chosen index and text in the shared state objects, closes the menu
 * through expanded and clears focus. It then reports the selection through onItemSelected.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.garbelio.fuse.theme.black000000

internal class DropDownMenuItemsContent(
    private val items: List<String>,
    private val focusManager: FocusManager,
    private val onItemSelected: (Int, String) -> Unit,
    private val itemList: List<String>,
    private val selectedIndex: MutableIntState,
    private val selectedItem: MutableState<String>,
    private val expanded: MutableState<Boolean>,
) : @Composable (ColumnScope) -> Unit {
  @Composable
  override fun invoke(content: ColumnScope) {
    items.forEachIndexed { index, item ->
      // Empty entries get neither a menu item nor a divider
      if (item.isEmpty()) return@forEachIndexed
      DropdownMenuItem(
        modifier = Modifier.testTag("fuse_drop_down_item"),
        text = { FuseDropDownMenuComponentFuseDropDownMenuClosure2x2x2x1x1(itemList, index, item)() },
        onClick = {
          selectedIndex.intValue = index
          selectedItem.value = item
          expanded.value = false
          focusManager.clearFocus(force = true)
          onItemSelected(selectedIndex.intValue, selectedItem.value)
        },
        leadingIcon = { FuseDropDownMenuComponentFuseDropDownMenuClosure2x2x2x1x3(index, selectedIndex)() },
        trailingIcon = null,
      )
      // A divider follows every index except the last. For three items, dividers appear after
      // indices 0 and 1 only.
      if (index != items.size.minus(other = 1)) {
        HorizontalDivider(
          modifier = Modifier.padding(horizontal = 8.dp),
          thickness = 1.dp,
          color = black000000,
        )
      }
    }
  }
}
