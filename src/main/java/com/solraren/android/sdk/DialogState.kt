/*
 * Optional dialog title, summary, progress type and two buttons, each null unless given.
 */
package com.solraren.android.sdk

internal data class DialogState(
  val titleText: TextContent? = null,
  val summaryText: TextContent? = null,
  val progressType: ProgressType? = null,
  val primaryButton: ButtonState? = null,
  val secondaryButton: ButtonState? = null
)
