package com.garbelio.fuse.utils

import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.garbelio.fuse.theme.ErrorColour
import com.garbelio.fuse.theme.Grey
import com.garbelio.fuse.theme.Hint

@Composable
fun getDefaultFuseColours(isSelected: Boolean) = TextFieldDefaults.textFieldColors(
  backgroundColor = Color.Transparent,
  cursorColor = Hint,
  focusedIndicatorColor = Hint,
  unfocusedIndicatorColor = if (isSelected) Color.Unspecified else Grey,
  focusedLabelColor = Hint,
  unfocusedLabelColor = if (isSelected) Color.Unspecified else Grey,
)

@Composable
fun getErrorColours() = TextFieldDefaults.textFieldColors(
  backgroundColor = Color.Transparent,
  cursorColor = ErrorColour,
  focusedIndicatorColor = ErrorColour,
  unfocusedIndicatorColor = ErrorColour,
  focusedLabelColor = ErrorColour,
  unfocusedLabelColor = ErrorColour,
)
