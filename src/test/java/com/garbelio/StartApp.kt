package com.garbelio

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (not a test: `mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`).
 * FromTheStart does the host's part, then Robolectric creates TVGApp from the manifest and [launch] launches the
 * manifest's launcher activity; prints the screen's semantics tree and saves a PNG.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : FromTheStart() {
    companion object {
        const val BACKEND = "http://localhost:47810/" // R.string.api_url
    }

    @Test
    fun start() {
        launch()
        runUntil { shows("bottom_nav") }
        println(tree())
        val png = File("target/start-screen.png").absoluteFile
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888).also { screen.draw(Canvas(it)) }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $png")
    }
}
