// Stand-in for the makeup engine's MFEMakeupView (com.selverel.mfemakeupkit.widgets, a camera preview that can't be
// had): a plain View that shows the frame the engine hands it (a grey camera frame with the look's lip colours on
// it), or a blank screen.
package com.selverel.mfemakeupkit.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import com.selverel.mfemakeupkit.effects.MFEMakeupLook

class MFEMakeupView(context: Context) : View(context) {

    /** The look shown on the camera frame; null shows a blank screen. */
    internal var frame: MFEMakeupLook? = null
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        val look = frame
        if (look == null) canvas.drawColor(Color.BLACK) else drawFrame(canvas, width, height, look)
    }

    internal companion object {
        fun drawFrame(canvas: Canvas, width: Int, height: Int, look: MFEMakeupLook) {
            canvas.drawColor(Color.LTGRAY)
            look.lipLayers.forEach { layer ->
                val paint = Paint().apply { color = layer.product.color or Color.BLACK }
                canvas.drawOval(width * 0.35f, height * 0.6f, width * 0.65f, height * 0.7f, paint)
            }
        }
    }
}
