/*
 * Text view that paints filled bars in the placeholder color when the sdDrawPlaceholder attribute
 * is set and its text is empty. The bar height comes from the text size and the bar count from
 * sdPlaceholderLines. Depending on horizontal gravity, the bar width comes from
 * sdPlaceholderWidth.
 */
package com.garbelio.cui.view.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.garbelio.chat.R

class SDTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    private val drawRect = Rect(0, 0, 0, 0)
    private val paint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.cui_placeholder)
        style = Paint.Style.FILL
    }
    private val drawPlaceholder: Boolean
    private val placeholderWidth: Int
    private val placeholderLines: Int
    /**
     * Height of the first line, used as the vertical step between bars.
     */
    private var offset = 0

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SDTextView, 0, 0
        )
        try {
            drawPlaceholder = typedArray.getBoolean(R.styleable.SDTextView_sdDrawPlaceholder, false)
            placeholderWidth = typedArray.getDimensionPixelSize(R.styleable.SDTextView_sdPlaceholderWidth, 0)
            placeholderLines = typedArray.getInt(R.styleable.SDTextView_sdPlaceholderLines, 1)
        } finally {
            typedArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        getLineBounds(0, drawRect)

        if (!drawPlaceholder)
            return
        val text: CharSequence = text ?: ""
        if (text.isEmpty()) {
            offset = drawRect.height()
            // Shrinks the bar to textSize high, centered in the line: a 60px line with 40px text
            // is inset 10px at top and bottom.
            drawRect.inset(0, ((drawRect.height() - textSize) / 2).toInt())
            // Start gravity keeps the left edge and cuts the bar to placeholderWidth. Centered
            // gravity trims both sides equally. Any other gravity keeps the full line width.
            if (gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK == Gravity.START) {
                drawRect.right = drawRect.left + placeholderWidth
            } else if (gravity and Gravity.HORIZONTAL_GRAVITY_MASK == Gravity.CENTER_HORIZONTAL) {
                drawRect.inset((drawRect.width() - placeholderWidth) / 2, 0)
            }
            repeat(placeholderLines) {
                canvas.drawRect(drawRect, paint)
                drawRect.offset(0, offset)
            }
        }
    }
}
