/*
 * Holds a pixel buffer with its width, height and scale factor.
 */
package com.solraren.android.sdk

class PixelData(val pixels: IntArray, val width: Int, val height: Int, val scale: Float) {
    internal class Builder
}
