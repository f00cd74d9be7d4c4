/*
 * Animates a CUIAvatarView across its CoordinatorLayout by setting its left and top margins
 * between start and end values on each animation frame.
 */
package com.garbelio.cui.view

import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.garbelio.cui.view.components.CUIAvatarView

// Moves the CUI icon from its start margins to its end margins
class CUIFragmentCircularRevealOnLayoutChangeAClosure1x1x1 internal constructor(
    private val cuiIcon: CUIAvatarView,
    private val startX: Int,
    private val endX: Int,
    private val startY: Int,
    private val endY: Int
) : Animation() {
    /**
     * Runs once per frame with the interpolated time; for example, startX 100, endX 20 and time
     * 0.5 give 100 + (−80 × 0.5) = 60.
     */
    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        // The icon's parent must be a CoordinatorLayout, or this cast throws.
        val p = cuiIcon.layoutParams as CoordinatorLayout.LayoutParams
        p.leftMargin = (startX + (endX - startX) * interpolatedTime).toInt()
        p.topMargin = (startY + (endY - startY) * interpolatedTime).toInt()
        // Setting layoutParams again triggers a new layout, so the changed margins show on screen.
        cuiIcon.layoutParams = p
    }
}
