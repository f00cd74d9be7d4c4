package com.garbelio.fuse.utils

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/** Full real estate alternative to Visibility Gone.
 *  Can be used to completely hide helper/supporting text or any label,
 *  whilst retaining space.
 */
internal object Invisible : LayoutModifier {

  /**
   * The child is measured so the layout keeps its full size, but it is never placed, so nothing is
   * drawn. Space stays reserved, unlike removing the element.
   */
  override fun MeasureScope.measure(
    measurable: Measurable,
    constraints: Constraints,
  ): MeasureResult {

    // Measure the child with the given constraints
    val placeable = measurable.measure(constraints)

    // Return the layout with an empty placement
    return layout(placeable.width, placeable.height) {
      // Do not place the placeable content
    }
  }
}
