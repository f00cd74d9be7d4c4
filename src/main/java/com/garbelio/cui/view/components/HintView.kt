package com.garbelio.cui.view.components

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.Layout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.garbelio.chat.R
import com.garbelio.platform.extension.toPx

import kotlin.math.ceil

import kotlinx.coroutines.Job

/**
 * Text bubble with a pointed tail, shown as an overlay pointing at a target view.
 *
 * Setting the "flipped" flag draws the bubble upside down, with the tail at the top.
 *
 * Example implementation:
 * ```
 * val hintPopup = HintView.createHintView(context, viewGroup)
 * ```
 * @param context Context you wish to contain the hint within.
 * @param attrs XMLAttributes passed. Takes in values such as the corner radius, tail size, fill colour and text padding.
 */

class HintView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    // Rounding radius of the top corners of the popup.
    private var cornerRadius: Float = 0F
    // Height of the tail.
    private var tailHeight: Int = 0
    // Half the width of the start of the tail.
    private var tailWidth: Int = 0
    // Fill colour attribute; the bubble is only filled when it isn't white.
    private var fillColor: Int = 0
    // How much internal padding to give the bubble.
    private var textPadding: Int = 0

    var runningJob: Job? = null

    private val rect = RectF()
    private val bounds = RectF()

    private val MINIMUM_PADDING_FROM_SIDE_SCREEN = 20

    var extraPadding = 0

    private var paint: Paint = configurePaintObject()
    private var path: Path? = null

    // Align the little pointy tail of the popup.
    private var tailOrigin: Float = 0F
        set(value) {
            field = value
            configPadding()
            invalidate()
        }

    /**
     * As the popup is drawn above the target, normally it is not upside down. There may be instances where this is not
     * the case, such as if the hint view appears at the bottom of the screen and below the target view.
     * */
    var flipped: Boolean = false
        set(value) {
            field = value
            configPadding()
            invalidate()
        }

    // The view the tail points at.
    var targetView: View? = null

    init {
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.SpeechBubble, 0, 0)
        try {
            // Sizes are read as dp and converted to pixels with toPx; colour and flag are used as
            // read.
            cornerRadius = typedArray.getFloat(R.styleable.SpeechBubble_bubbleCornerRadius, 0f).toPx
            tailHeight = typedArray.getInt(R.styleable.SpeechBubble_bubbleTailHeight, 0).toPx
            tailWidth = typedArray.getInt(R.styleable.SpeechBubble_bubbleTailWidth, 0).toPx
            fillColor = typedArray.getColor(R.styleable.SpeechBubble_bubbleFillColor, Color.WHITE)
            textPadding = typedArray.getInt(R.styleable.SpeechBubble_bubbleTextPadding, 0).toPx
            flipped = typedArray.getBoolean(R.styleable.SpeechBubble_bubbleFlipped, false)
            tailOrigin = typedArray.getFloat(R.styleable.SpeechBubble_bubbleTailOrigin, 1F).toPx
        } finally {
            // Recycled in finally so the TypedArray is released even if a read throws.
            typedArray.recycle()
        }
        configurePaintObject()
        configPadding()
    }

    /**
     * The tail side gets the tail height on top of half the text padding so text never sits over
     * the tail. Example: textPadding 16, tailHeight 10, not flipped gives top 8, bottom 18, left
     * and right 16.
     */
    private fun configPadding() {
        if (flipped) {
            setPadding(textPadding, (textPadding / 2) +
                    tailHeight,
                textPadding, textPadding / 2)
        } else
            setPadding(textPadding, textPadding / 2,
                textPadding,
                (textPadding / 2) + tailHeight)
    }

    private fun configurePaintObject(): Paint {
        return Paint().apply {
            if (fillColor != Color.WHITE) {
                color = ContextCompat.getColor(context, com.garbelio.fuse.R.color.cui_hint)
                style = Paint.Style.FILL
            } // TODO put something here that handles if it's white instead
        }
    }

    /**
     * Widest laid-out line; a layout with no lines gives 0.
     */
    private fun getMaxLineWidth(textLayout: Layout): Float {
        var lineWidth = 0F
        val numLines = textLayout.lineCount
        for (i in 0 until numLines) if (textLayout.getLineWidth(i) > lineWidth) lineWidth = textLayout.getLineWidth(i)
        return lineWidth
    }

    fun dismissView() {
        val va = ObjectAnimator.ofFloat(this, View.ALPHA, 0f).apply {
            duration = resources.getInteger(android.R.integer.config_longAnimTime).toLong()
            interpolator = AccelerateDecelerateInterpolator()
        }

        va.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Removal waits for the fade to end; with no parent nothing is removed.
                parent?.let { (it as ViewGroup).overlay.remove(this@HintView) }
            }
        })

        va.start()
    }

    /**
     * Path stays null until the first onSizeChanged, so nothing is drawn before then.
     */
    override fun onDraw(canvas: Canvas) {
        path?.let { path ->
            canvas.save()
            // Mirrors the path vertically so the tail points up. Translating by the path height
            // first keeps the mirrored path inside the view: with height 60, y maps to 60 - y.
            if (flipped) {
                path.computeBounds(bounds, true)
                canvas.translate(0F, bounds.height())
                canvas.scale(1f, -1f)
            } else {
                canvas.scale(1f, 1f)
            }
            canvas.drawPath(path, paint)
            canvas.restore()
        }
        // Bubble is drawn first so the text paints over it.
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Width shrinks to the widest line plus compound padding so wrapped text leaves no empty
        // band on the right; height stays as measured.
        this.layout?.let {
            setMeasuredDimension(
                ceil(getMaxLineWidth(it).toDouble()).toInt() + compoundPaddingLeft + compoundPaddingRight,
                measuredHeight
            )
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Body rectangle only; the bottom tailHeight pixels are left for the tail.
        rect.set(0F, 0F, w.toFloat(), (h - tailHeight).toFloat())
        val matrix = Matrix()

        // Top corners are rounded with quadratic curves, bottom corners are square, and the tail
        // is a triangle with base 2 * tailWidth centred on tailOrigin. Example: w 200, h 60,
        // tailHeight 10, tailOrigin 100, tailWidth 8 gives body y 0..50, base 92..108 at y 50, tip
        // (100, 60).
        this.path = Path().apply {
            moveTo(rect.left, rect.top + cornerRadius)
            quadTo(rect.left, rect.top, rect.left + cornerRadius, rect.top)
            lineTo(rect.right - cornerRadius, rect.top)
            quadTo(rect.right, rect.top, rect.right, rect.top + cornerRadius)
            lineTo(rect.right, rect.bottom)
            lineTo(tailOrigin + tailWidth, rect.bottom)
            lineTo(tailOrigin, rect.bottom + tailHeight)
            lineTo(tailOrigin - tailWidth, rect.bottom)
            lineTo(rect.left, rect.bottom)
            lineTo(rect.left, rect.top + cornerRadius)
            close()
            computeBounds(bounds, true)
        }

        matrix.apply {
            postScale(-1f, 1f, bounds.centerX(), bounds.centerY())
        }
    }

    /**
     * Positions the HintView within the parent view group so that the tail points at the centre x of the target view,
     * keeping at least MINIMUM_PADDING_FROM_SIDE_SCREEN pixels from either side of the screen.
     */
    fun positionHintView(parentViewGroup: ViewGroup, screenWidth: Int) {
        val hintViewParentOffsetCoords = intArrayOf(0, 0)
        // Only the parent's y offset is used, to turn the target's window y into parent
        // coordinates.
        parentViewGroup.getLocationInWindow(hintViewParentOffsetCoords)
        val hintParentOffsetY = hintViewParentOffsetCoords[1]

        this.targetView?.let { targetView ->
            val targetCoords = intArrayOf(0, 0)
            targetView.getLocationInWindow(targetCoords)

            // UNSPECIFIED specs let measuredWidth and measuredHeight reflect the text before
            // positioning.
            val w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            this@HintView.measure(w, h)

            // x becomes the target's horizontal centre.
            targetCoords[0] += (targetView.width / 2F).toInt()

            targetCoords[1] -= hintParentOffsetY

            if (flipped) // if rocket is flipped i.e. pointing down
                // Flipped: the hint's top goes to the target's bottom, raised by tailHeight and
                // lowered by extraPadding.
                targetCoords[1] += (targetView!!.height - tailHeight) + extraPadding
            else
                targetCoords[1] -= ((measuredHeight - tailHeight) + extraPadding) // if rocket is NOT flipped i.e. pointing UP

            val hintViewStart = targetCoords[0] - (measuredWidth / 2F).toInt()
            val hintViewEnd = targetCoords[0] + (measuredWidth / 2F).toInt()

            // Each shift moves the whole view and moves tailOrigin the other way so the tip stays
            // on the target centre. Example: start -30 with a margin of 20 gives errorAmount 50,
            // so the tail sits 50 left of the view's centre.
            if (hintViewStart < MINIMUM_PADDING_FROM_SIDE_SCREEN) {
                //shift it right
                val errorAmount = MINIMUM_PADDING_FROM_SIDE_SCREEN - hintViewStart
                // Views in a ViewGroupOverlay are not laid out by the parent, so the bounds are
                // set here directly.
                left = MINIMUM_PADDING_FROM_SIDE_SCREEN
                right = hintViewEnd + errorAmount
                tailOrigin = (measuredWidth / 2).toFloat() - errorAmount
            } else if (hintViewEnd > screenWidth - MINIMUM_PADDING_FROM_SIDE_SCREEN) {
                //shift it left
                val errorAmount = hintViewEnd - (screenWidth - MINIMUM_PADDING_FROM_SIDE_SCREEN)
                right = screenWidth - MINIMUM_PADDING_FROM_SIDE_SCREEN
                left = hintViewStart - errorAmount
                tailOrigin = (measuredWidth / 2).toFloat() + errorAmount
            } else {
                left = hintViewStart
                right = hintViewEnd
                tailOrigin =  (measuredWidth / 2).toFloat()
            }
            top = targetCoords[1]
            bottom = targetCoords[1] + measuredHeight
        }
    }

    /**
     * Add the HintView as an overlay to the given view group and fade it in as an animation.
     */
    fun presentView(parentViewGroup: ViewGroup) {
        // Alpha is set to 0 right after adding, so the view fades in from invisible.
        parentViewGroup.overlay.add(this)

        this.alpha = 0F
        val va = ObjectAnimator.ofFloat(this, View.ALPHA, 1f).apply {
            duration = resources.getInteger(android.R.integer.config_longAnimTime).toLong()
            interpolator = AccelerateDecelerateInterpolator()
        }
        va.start()
    }

    companion object {
        @JvmStatic
        fun createHintView(context: Context, parentViewGroup: ViewGroup): HintView {
            // attachToRoot is false so the parent only supplies layout params; presentView adds
            // the view to the overlay.
            return LayoutInflater.from(context)
                .inflate(
                    com.garbelio.chat.R.layout.cui_hint_view,
                    parentViewGroup,
                    false
                ) as HintView
        }
    }
}
