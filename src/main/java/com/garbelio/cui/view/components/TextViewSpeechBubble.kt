/*
 * Text view that draws a speech bubble, a rounded rectangle with a triangular tail, behind its
 * text. Attributes read in init set sizes and colors, padding keeps text clear of the tail, and
 * onMeasure narrows the width to the widest line. onSizeChanged builds the bubble path from the
 * final size, and onDraw paints it before the text, mirrored when flipped so the tail sits on the
 * left.
 */
package com.garbelio.cui.view.components

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.Layout
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.garbelio.chat.R
import com.garbelio.platform.extension.toPx
import kotlin.math.ceil

/**
 * TextView that draws a bubble behind the text
 */
class TextViewSpeechBubble(context: Context, attrs: android.util.AttributeSet) :
    AppCompatTextView(context, attrs) {
    private var paint: Paint
    private var cornerRadius = 0f
    private var strokeThickness: Int
    private var strokeColor: Int
    private var fillColor: Int
    private var tailHeight: Int
    private var tailWidth: Int
    /**
     * Vertical center of the tail in pixels; onSizeChanged clamps it to half the view height.
     */
    private var tailOrigin: Float
    private var textPadding: Int
    private var flipped: Boolean
    private var hasStrokeColor = false
    private var hasFillColor = false


    private val rect = RectF()
    private val bounds = RectF()
    private val oneDpInPixels: Int
    private var path: Path? = null

    init {
        val array = context.theme.obtainStyledAttributes(
            attrs, R.styleable.SpeechBubble, 0, 0
        )

        oneDpInPixels = 5.toPx

        try {
            // Sizes are read as plain numbers and converted with toPx. Colors default to -1, and
            // the hasValue flags record whether a color was given.
            cornerRadius = array.getFloat(R.styleable.SpeechBubble_bubbleCornerRadius, 0.0f).toPx.toFloat()
            tailHeight = array.getInt(R.styleable.SpeechBubble_bubbleTailHeight, 0).toPx
            tailWidth = array.getInt(R.styleable.SpeechBubble_bubbleTailWidth, 0).toPx
            strokeColor = array.getColor(R.styleable.SpeechBubble_bubbleStrokeColor, -1)
            hasStrokeColor = array.hasValue(R.styleable.SpeechBubble_bubbleStrokeColor)
            fillColor = array.getColor(R.styleable.SpeechBubble_bubbleFillColor, -1)
            hasFillColor = array.hasValue(R.styleable.SpeechBubble_bubbleFillColor)
            textPadding = array.getInt(R.styleable.SpeechBubble_bubbleTextPadding, 0).toPx
            flipped = array.getBoolean(R.styleable.SpeechBubble_bubbleFlipped, false)
            strokeThickness = array.getInt(R.styleable.SpeechBubble_bubbleStrokeThickness, 1).toPx
            tailOrigin = array.getFloat(R.styleable.SpeechBubble_bubbleTailOrigin, 1.0f).toPx.toFloat()
        } finally {
            array.recycle()
        }

        configPadding()
        paint = configurePaintObject()
    }

    /**
     * Keeps the tail side free of text. Normally the right padding grows by tailWidth; when
     * flipped, the left padding grows instead, because the drawing is mirrored.
     */
    private fun configPadding() {
        if (flipped) {
            setPadding(
                textPadding + tailWidth,
                textPadding,
                textPadding + oneDpInPixels,
                textPadding
            )
        } else {
            setPadding(
                textPadding,
                textPadding,
                textPadding + tailWidth,
                textPadding
            )
        }
    }

    /**
     * With both colors set, the fill branch runs last and wins, giving a filled bubble; with
     * neither, a default Paint is returned.
     */
    private fun configurePaintObject(): Paint {
        val paint = Paint()

        if (hasStrokeColor) {
            paint.color = strokeColor
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeThickness.toFloat()
        }

        if (hasFillColor) {
            paint.color = fillColor
            paint.style = Paint.Style.FILL
        }

        return paint
    }

    /**
     * Widest rendered line, or 0 for a layout with no lines.
     */
    private fun getMaxLineWidth(layout: Layout): Float {
        var maxWidth = 0.0f
        for (i in 0 until layout.lineCount) {
            if (layout.getLineWidth(i) > maxWidth)
                maxWidth = layout.getLineWidth(i)
        }
        return maxWidth
    }

    override fun onDraw(canvas: Canvas) {
        // Nothing is drawn until onSizeChanged has built the path.
        path?.let {
            canvas.save()
            if (flipped) {
                it.computeBounds(bounds, true)
                // Translating by the path width and then scaling x by -1 maps x to width - x, so
                // the mirrored bubble stays in view with the tail on the left.
                canvas.translate(bounds.width(), 0f)
                canvas.scale(-1f, 1f)
            } else {
                canvas.scale(1f, 1f)
            }
            canvas.drawPath(it, paint)
            canvas.restore()
        }
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Width becomes the widest line rounded up plus compound padding, so lines of 120.3px and
        // 98px give 121 plus padding. Height stays as super measured it.
        layout?.let {
            setMeasuredDimension(
                ceil(getMaxLineWidth(it)).toInt() + compoundPaddingLeft + compoundPaddingRight,
                measuredHeight
            )
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The body leaves tailWidth free at the right for the tail and is inset by strokeThickness
        // so the stroke stays inside the view.
        rect[0f, 0f, (w - tailWidth).toFloat()] = h.toFloat()
        rect.inset(strokeThickness.toFloat(), strokeThickness.toFloat())

        // Place the tail location at an appropriate position
        val halfHeight = height / 2.0f
        // A 100px tall view with tailOrigin 80 gives 50; the smaller value stays in the field for
        // later size changes.
        tailOrigin = if (halfHeight < tailOrigin) halfHeight else tailOrigin

        val matrix = Matrix()

        val p = Path()
        // Corners are quadratic curves of cornerRadius. On the right edge, the path runs out to
        // the tail tip at rect.right + tailWidth, starting tailHeight above tailOrigin and
        // returning tailHeight below it.
        p.moveTo(rect.left, rect.top + cornerRadius)
        p.quadTo(rect.left, rect.top, rect.left + cornerRadius, rect.top)
        p.lineTo(rect.right - cornerRadius, rect.top)
        p.quadTo(rect.right, rect.top, rect.right, rect.top + cornerRadius)
        p.lineTo(rect.right, tailOrigin - tailHeight)
        p.lineTo(rect.right + tailWidth, tailOrigin)
        p.lineTo(rect.right, tailOrigin + tailHeight)
        p.lineTo(rect.right, rect.bottom - cornerRadius)
        p.quadTo(rect.right, rect.bottom, rect.right - cornerRadius, rect.bottom)
        p.lineTo(cornerRadius, rect.bottom)
        p.quadTo(rect.left, rect.bottom, rect.left, rect.bottom - cornerRadius)
        p.close()
        p.computeBounds(bounds, true)
        path = p

        matrix.postScale(-1.0f, 1.0f, bounds.centerX(), bounds.centerY())
        Path(p).transform(matrix)
    }

    /**
     * Attempts to set fill and stroke colours. A colour resource that cannot be found
     * leaves that colour unset.
     */
    fun setColors(fillColorIn: Int, strokeColorIn: Int) {
        // Arguments are color resource ids. A missing id resets that color to -1 and clears its
        // flag, and the paint is then rebuilt from the result.
        try {
            fillColor = ContextCompat.getColor(context, fillColorIn)
            hasFillColor = true
        } catch (nfe: Resources.NotFoundException) {
            fillColor = -1
            hasFillColor = false
        }
        try {
            strokeColor = ContextCompat.getColor(context, strokeColorIn)
            hasStrokeColor = true
        } catch (nfe: Resources.NotFoundException) {
            strokeColor = -1
            hasStrokeColor = false
        }
        paint = configurePaintObject()
    }


    override fun setLayoutDirection(direction: Int) {
        // Left-to-right direction sets flipped, which puts the tail on the left and aligns text to
        // the view start. Padding is recomputed to match before redrawing.
        flipped = direction == LAYOUT_DIRECTION_LTR
        textAlignment = if (flipped) TEXT_ALIGNMENT_VIEW_START else TEXT_ALIGNMENT_VIEW_END
        configPadding()
        invalidate()
    }
}
