/*
 * Builds the exposed drop-down menu for a menu box scope, full width on a white background. It
 * fills the menu by invoking DropDownMenuItemsContent with the same selection state, callback and
 * focus manager. The menu opens and closes only through the shared expanded state, which both an
 * item click and the dismiss handler set to false.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.testTag
import com.garbelio.fuse.theme.white

@OptIn(ExperimentalMaterial3Api::class)
internal class FuseDropDownMenuComponentFuseDropDownMenuClosure2x2(
    private val scope: ExposedDropdownMenuBoxScope,
    private val focusManager: FocusManager,
    private val expanded: MutableState<Boolean>,
    private val items: List<String>,
    private val onItemSelected: (Int, String) -> Unit,
    private val itemList: List<String>,
    private val selectedIndex: MutableIntState,
    private val selectedItem: MutableState<String>,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // ExposedDropdownMenu is a member of ExposedDropdownMenuBoxScope, so the stored scope has to
    // be the receiver here.
    with(scope) {
      // Dismissing closes the menu and clears focus just as a selection does, but it leaves the
      // selected index and item unchanged. The content lambda passes its own ColumnScope on as the
      // item renderer's argument.
      ExposedDropdownMenu(
        expanded = expanded.value,
        onDismissRequest = {
          expanded.value = false
          focusManager.clearFocus(force = true)
        },
        modifier = Modifier.testTag("fuse_drop_down_menu").fillMaxWidth().background(white),
        content = {
          DropDownMenuItemsContent(
            items = items,
            selectedItem = selectedItem,
            expanded = expanded,
            selectedIndex = selectedIndex,
            itemList = itemList,
            onItemSelected = onItemSelected,
            focusManager = focusManager,
          )(this)
        },
      )
    }
  }
}
