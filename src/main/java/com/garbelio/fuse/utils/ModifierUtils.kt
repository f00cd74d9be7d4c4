/*
 * Modifier and scroll helpers: one links an element to the autofill framework, one hides the soft
 * keyboard when nested scrolling starts, and one hides content while keeping its layout space.
 */
package com.garbelio.fuse.utils

import android.os.Build

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Registers an autofill node for this element and requests autofill while it is focused.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.autofill(
  autofillTypes: List<AutofillType>,
  onFill: ((String) -> Unit)
): Modifier = composed {
  // Null when no autofill service is available; the focus handler then does nothing.
  val autofillService = LocalAutofill.current

  val autofillNode = AutofillNode(
    autofillTypes = autofillTypes,
    onFill = onFill
  )

  LocalAutofillTree.current += autofillNode

  this
    .onGloballyPositioned {
      // Keeps the node's window bounds current on each layout pass, ready for when autofill is
      // requested.
      autofillNode.boundingBox = it.boundsInWindow()
    }
    .onFocusChanged {
      autofillService?.run {
        // Requests and cancellations run only on API 28 and above; older devices just register the
        // node.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
          if (it.isFocused) requestAutofillForNode(autofillNode)
          else cancelAutofillForNode(autofillNode)
        }
      }
    }
}

fun createKeyboardHideConnection(
  keyboardController: SoftwareKeyboardController?,
  function: () -> Unit = {}
) = object : NestedScrollConnection {
  // Runs before each scroll step, so the hide and callback repeat throughout a scroll; returning
  // Offset.Zero consumes nothing and leaves scrolling unchanged.
  override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
    keyboardController?.hide()
    function()
    return Offset.Zero
  }
}

/**
 * Hidden content is still measured but not placed, so it keeps its size in the layout.
 */
fun Modifier.applyVisibility(visible: Boolean): Modifier {
  return if (visible) this else this.then(Invisible)
}
