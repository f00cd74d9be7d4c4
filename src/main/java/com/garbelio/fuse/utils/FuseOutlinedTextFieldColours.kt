/*
 * Provides Material text-field colour sets: a neutral grey set whose unfocused colours depend on
 * selection, and an error set that uses one colour for every state.
 */
package com.garbelio.fuse.utils

import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.garbelio.fuse.theme.colorD91218
import com.garbelio.fuse.theme.color6E6E6E
import com.garbelio.fuse.theme.color999999

/**
 * When selected, the unfocused indicator and label receive Color.Unspecified instead of the grey
 * shade; the background is always transparent.
 */
@Composable
fun getDefaultFuseColours(isSelected: Boolean) = TextFieldDefaults.textFieldColors(
  backgroundColor = Color.Transparent,
  cursorColor = color999999,
  focusedIndicatorColor = color999999,
  unfocusedIndicatorColor = if (isSelected) Color.Unspecified else color6E6E6E,
  focusedLabelColor = color999999,
  unfocusedLabelColor = if (isSelected) Color.Unspecified else color6E6E6E,
)

/**
 * Focused and unfocused states share one colour, so focusing gives no visual change while in
 * error.
 */
@Composable
fun getErrorColours() = TextFieldDefaults.textFieldColors(
  backgroundColor = Color.Transparent,
  cursorColor = colorD91218,
  focusedIndicatorColor = colorD91218,
  unfocusedIndicatorColor = colorD91218,
  focusedLabelColor = colorD91218,
  unfocusedLabelColor = colorD91218,
)
