package com.garbelio.fuse.utils

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.color3C3C3C
import com.garbelio.fuse.theme.fontFamily

/**
 * Content of the search bar's ConstraintLayout: leading content, placeholder and input
 * laid out in a row, with the trailing content constrained to the end.
 */
class CustomSearchBarCustomSearchBarInvokeInlinedConstraintLayoutClosure1x4x2(
  private val scope: ConstraintLayoutScope,
  private val leadingContent: (@Composable () -> Unit)?,
  private val value: TextFieldValue,
  private val isFocused: Boolean,
  private val placeholder: String,
  private val inputContent: @Composable () -> Unit,
  private val trailingContent: (@Composable () -> Unit)?,
) : @Composable () -> Unit {

  @Composable
  override fun invoke() {
    // The lambda runs inside the ConstraintLayout's scope, so the refs and constrainAs below
    // attach to that layout.
    with(scope) {
      val (toolbarStart, toolbarEnd) = createRefs()

      // The row's constraints are remembered per toolbarEnd, so they are built again only when
      // that ref changes.
      Row(
        modifier = Modifier.constrainAs(
          toolbarStart,
          remember(toolbarEnd) { CustomSearchBarCustomSearchBarClosure1x4x1x1x1(toolbarEnd) }
        ),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // If there is any leading content add it in here
        leadingContent?.invoke()

        Box {
          // Only display if there is no text and it hasn't been focused
          if (value.text.isEmpty() && !isFocused) {
            FuseText(
              modifier = Modifier
                .testTag("toolbar_placeholder_text"),
              text = placeholder,
              style = TextStyle(
                color = color3C3C3C,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = fontFamily,
              ),
            )
          }

          // Drawn after the placeholder in the same Box, so the input stacks on top of it and
          // shares its space.
          inputContent()
        }
      }

      Box(
        modifier = Modifier.constrainAs(toolbarEnd) {
          // Only the end edge is linked, so the trailing box sits at the parent's end whatever the
          // row's width. With no trailing content it stays empty.
          end.linkTo(parent.end)
        },
        contentAlignment = Alignment.Center,
      ) {
        trailingContent?.invoke()
      }
    }

  }
}
