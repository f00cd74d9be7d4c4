/*
 * Builds spoken descriptions for a filter option from string resources, passing the filter title,
 * option name and a selected or unselected word, plus the option count in the full variant.
 */
package com.garbelio.fuse.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.garbelio.data.product.FilterOption
import com.garbelio.fuse.R

/**
 * The four format arguments go in the order title, name, count, state, so the resource's
 * placeholders must follow that order.
 */
@Composable
fun getFullFilterOptionAccessibilityText(
  filterOption: FilterOption,
  filterTitle: String,
  isSelected: Boolean,
) : String = stringResource(
  id = R.string.full_filter_option_accessibility_text, filterTitle, filterOption.name, filterOption.count, if (isSelected) "selected" else "unselected")

/**
 * Same as the full text without the count, leaving three format arguments.
 */
@Composable
fun getShortFilterOptionAccessibilityText(
  filterOption: FilterOption,
  filterTitle: String,
  isSelected: Boolean,
) : String = stringResource(
  id = R.string.short_filter_option_accessibility_text, filterTitle, filterOption.name, if (isSelected) "selected" else "unselected")
