/*
 * Checks the font scale that getAdjustedFontScale returns for a given device manufacturer and
 * system font scale. scaleOn sets the manufacturer, builds a context that carries the requested
 * scale, and reads the adjusted value back. The tests pin down three cases: a large scale is
 * capped per manufacturer, a scale exactly at the cap drops to a lower value, and a null context
 * gives 1.0.
 */
package com.garbelio.fuse.accessibility.font

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the font rules on their own: none of TVGApp's start is needed
class FontUtlsTest {

    private fun scaleOn(manufacturer: String, fontScale: Float): Float {
        // Build.MANUFACTURER is a static final field, so it is overwritten by reflection; each
        // call sets its own value before reading the scale.
        ReflectionHelpers.setStaticField(Build::class.java, "MANUFACTURER", manufacturer)
        val base = ApplicationProvider.getApplicationContext<Context>()
        // The base configuration is copied so that only the derived context carries the requested
        // fontScale and the application's resources stay unchanged.
        val config = Configuration(base.resources.configuration).apply { this.fontScale = fontScale }
        return getAdjustedFontScale(base.createConfigurationContext(config))
    }

    @Test
    fun largeFontsAreCappedPerManufacturer() {
        // For example, samsung at 2.0 is expected to come back as 1.3, while OnePlus at 2.0 passes
        // through unchanged.
        assertEquals(1.3f, scaleOn("samsung", 2.0f))
        assertEquals(1.1f, scaleOn("Google", 1.1f))
        assertEquals(1.35f, scaleOn("CPH2411", 1.6f))
        assertEquals(2.0f, scaleOn("OnePlus", 2.0f))
        assertEquals(1.6f, scaleOn("motorola", 1.6f))
    }

    @Test
    fun aScaleExactlyAtTheCapFallsBackAndNoContextMeansNoScaling() {
        // A scale equal to the cap does not stay at the cap: samsung at 1.3 is expected to give
        // 1.2.
        assertEquals(1.2f, scaleOn("samsung", 1.3f))
        assertEquals(1.2f, scaleOn("OPD2203", 1.35f))
        assertEquals(1.0f, getAdjustedFontScale(null))
    }
}
