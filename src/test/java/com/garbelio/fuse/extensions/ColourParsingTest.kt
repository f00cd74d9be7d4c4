/*
 * Checks the two colour parsers. HexToJetpackColor.toColor reads hex strings with or without a
 * leading hash and with or without alpha. filterColour maps colour names to swatch colours
 * regardless of case, and falls back to white.
 */
package com.garbelio.fuse.extensions

import androidx.compose.ui.graphics.Color
import com.garbelio.fuse.theme.brown500
import com.garbelio.fuse.utils.HexToJetpackColor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // plain parsing: none of TVGApp's start is needed
class ColourParsingTest {

    @Test
    fun hexStringsParseWithOrWithoutHashAndWithAlpha() {
        // Six hex digits get a fully opaque alpha of FF, and the leading "#" is optional.
        assertEquals(Color(0xFFDE007B), HexToJetpackColor.toColor("DE007B"))
        assertEquals(Color(0xFFDE007B), HexToJetpackColor.toColor("#DE007B"))
        // With eight digits, the first pair is kept as the alpha.
        assertEquals(Color(0xCC000000), HexToJetpackColor.toColor("CC000000"))
    }

    @Test
    fun filterColourNamesMapToSwatchColoursIgnoringCase() {
        assertEquals(Color(0xFFDA0000), "Red".filterColour())
        assertEquals(brown500, "BROWN".filterColour())
        assertEquals(Color.Transparent, "clear".filterColour())
        // A name that matches no swatch is expected to give Color.White, not an error.
        assertEquals(Color.White, "not a colour".filterColour())
    }
}
