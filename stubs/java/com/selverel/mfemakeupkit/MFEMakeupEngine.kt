// Stand-in for the makeup engine's MFEMakeupEngine (com.selverel.mfemakeupkit, a camera renderer that can't be had),
// written from the app's selverel package. It keeps the engine's lifecycle (resources loaded, running with the camera,
// paused, closed), remembers the look applied and shows it in the attached MFEMakeupView (a blank screen while paused
// if asked), and takes a picture as a plain Bitmap of the frame the view shows. No camera, face tracking or rendering.
package com.selverel.mfemakeupkit

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import com.selverel.mfemakeupkit.data.MFEMakeupRenderingParameters
import com.selverel.mfemakeupkit.effects.MFEMakeupLook
import com.selverel.mfemakeupkit.widgets.MFEMakeupView

class MFEMakeupEngine(context: Context?, val region: Region) {

    enum class Region { Europe }

    // The stand-in meets no engine errors, so these name none.
    enum class ErrorSeverity
    enum class ErrorType

    interface MFEMakeupEngineErrorCallback {
        fun onMakeupEngineError(severity: ErrorSeverity, errorType: ErrorType, throwables: ArrayList<Throwable>)
    }

    var makeupLook = MFEMakeupLook()
        private set
    private var makeupView: MFEMakeupView? = null
    private var renderingParameters = MFEMakeupRenderingParameters(false)
    private var runningWithCamera = false
    private var paused = false
    private var drawBlankScreenWhenPaused = false

    fun loadResources(context: Context?, onLoaded: () -> Unit) {
        onLoaded()
    }

    fun attachMakeupView(view: MFEMakeupView) {
        makeupView = view
        render()
    }

    fun setMakeupLook(look: MFEMakeupLook) {
        makeupLook = look
        render()
    }

    fun setMakeupRenderingParameters(parameters: MFEMakeupRenderingParameters) {
        renderingParameters = parameters
        render()
    }

    fun startRunningWithCamera(context: Context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            throw SecurityException("Camera permission not granted")
        }
        runningWithCamera = true
        render()
    }

    fun onResume(context: Context) {
        paused = false
        render()
    }

    fun onPause() {
        paused = true
        render()
    }

    fun setDrawBlankScreenWhenPaused(drawBlank: Boolean) {
        drawBlankScreenWhenPaused = drawBlank
        render()
    }

    fun close() {
        runningWithCamera = false
        makeupView?.frame = null
        makeupView = null
    }

    /**
     * Takes a picture of the current frame: [completion] gets the frame without makeup (only if [includeOriginal]),
     * the frame as shown, or the error when the camera is not running.
     */
    fun takePictureFromCameraWithCompletionHandler(
        includeOriginal: Boolean,
        onStarted: () -> Unit,
        completion: (Bitmap?, Bitmap?, Throwable?) -> Unit
    ) {
        onStarted()
        if (!runningWithCamera) {
            completion(null, null, IllegalStateException("The camera is not running"))
            return
        }
        completion(if (includeOriginal) capture(MFEMakeupLook()) else null, capture(shownLook()), null)
    }

    private fun shownLook() = if (renderingParameters.showOriginal) MFEMakeupLook() else makeupLook

    private fun capture(look: MFEMakeupLook): Bitmap {
        val width = makeupView?.width?.takeIf { it > 0 } ?: 720
        val height = makeupView?.height?.takeIf { it > 0 } ?: 1280
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
            MFEMakeupView.drawFrame(Canvas(it), width, height, look)
        }
    }

    private fun render() {
        makeupView?.frame = when {
            !runningWithCamera || (paused && drawBlankScreenWhenPaused) -> null
            else -> shownLook()
        }
    }
}
