/*
 * Supplies KeyboardOptions for particular text-field kinds, each built fresh inside composition.
 */
package com.garbelio.fuse.utils

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

/**
 * Postcodes get a plain text keyboard with every character capitalized.
 */
@Composable
fun returnPostCodeKeyboardOption() = KeyboardOptions(
  capitalization = KeyboardCapitalization.Characters,
  keyboardType = KeyboardType.Text
)
/**
 * Password keyboard type with capitalization turned off.
 */
@Composable
fun returnPasswordKeyboardOption() = KeyboardOptions(
  capitalization = KeyboardCapitalization.None,
  keyboardType = KeyboardType.Password
)

/**
 * Words capitalization uppercases the first letter of each word.
 */
@Composable
fun returnEmailKeyboardOption() = KeyboardOptions(
  capitalization = KeyboardCapitalization.Words,
  keyboardType = KeyboardType.Text
)
