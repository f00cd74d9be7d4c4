/*
 * Re-exposes all nine colors of ColorKt's first run under Copy names; only three are public, and
 * ColorKt reads those three back.
 */
package com.garbelio.fuse.theme

val colorVeryA8005DCopy = colorA8005D
private val colorVeryB60064Copy = colorB60064
private val colorVeryC3006CCopy = colorC3006C
private val colorVeryD10073Copy = colorD10073
val colorVeryDE007BCopy = colorDE007B
private val colorVeryFB289CCopy = colorFB289C
val colorVeryF96EBBCopy = colorF96EBB
private val colorVeryFAB2DACopy = colorFAB2DA
val colorVeryFEF3F9Copy = colorFEF3F9
