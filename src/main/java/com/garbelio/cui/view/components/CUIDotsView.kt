/*
 * Draws three dots along the bottom of the view that hop up one after another in a repeating wave.
 * While the view is attached, a ValueAnimator sweeps a phase t and each update triggers a redraw.
 * onDraw lifts each dot by a sine of t that is shifted for each dot, and onMeasure sets the
 * largest lift from the view height.
 */
package com.garbelio.cui.view.components

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.garbelio.chat.R
import com.garbelio.platform.extension.toPx
import kotlin.math.PI
import kotlin.math.sin

class CUIDotsView(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {

    private val paint = Paint()
    private val radius = RADIUS.toPx
    private var offset: Float = 0F
    private var t: Double = 0.0
    private val animator: ValueAnimator


    companion object {
        const val RADIUS = 3.5F
    }


    /**
     * Dot i starts π/4 after dot i-1, and the sine argument is clamped to [0, π], so each dot
     * rises once and then rests at zero; for example, at t = π/2 dot 0 is at full offset, dot 1 at
     * about 0.71 of it and dot 2 at zero.
     */
    private fun calcOffset(i: Int, t: Double): Float {
        return sin(((t - i * PI / 4).coerceAtLeast(0.0)).coerceAtMost(PI)).toFloat() * offset
    }


    init {
        paint.color = ContextCompat.getColor(context, R.color.cui_dots)
        paint.style = Paint.Style.FILL

        // The range ends at 3π/2, where dot 2, shifted by π/2, finishes its half sine, so every
        // dot is resting when the cycle restarts.
        animator = ValueAnimator.ofFloat(0F, (3 * PI / 2).toFloat())
        animator.duration = 1000
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.RESTART
        animator.addUpdateListener {
            t = it.animatedValue as Float * 1.0
            invalidate()
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The animator runs only while the view is attached and is cancelled on detach, so it
        // stops driving redraws of a detached view.
        animator.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator.cancel()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Dot centres sit one radius in from the left edge, at the middle and one radius in from
        // the right edge, and one radius above the bottom.
        canvas.drawCircle(radius, height - radius - calcOffset(0, t), radius, paint)
        canvas.drawCircle(width / 2.0F, height - radius - calcOffset(1, t), radius, paint)
        canvas.drawCircle(width - radius, height - radius - calcOffset(2, t), radius, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The lift equals the height minus one diameter, so at its peak a dot touches the top
        // edge.
        offset = measuredHeight - radius * 2
    }

}
