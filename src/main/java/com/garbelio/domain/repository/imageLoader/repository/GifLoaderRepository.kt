/*
 * Builds a single Coil image loader able to decode animated GIFs, picking the decoder by Android
 * version, and queues requests through it. Each request is built by the cacheableGif extension
 * from the URL and the app context.
 */
package com.garbelio.domain.repository.imageLoader.repository

import android.content.Context
import android.os.Build

import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder

import com.garbelio.data.qualifier.AppContext
import com.garbelio.domain.extensions.cacheableGif

import javax.inject.Inject

class GifLoaderRepository @Inject constructor(
    @AppContext private val context: Context
) {

    val imageLoader = ImageLoader.Builder(context).apply {
        components(
            ComponentRegistry.Builder().apply {
                // ImageDecoderDecoder uses the platform ImageDecoder, available from API 28; older
                // devices fall back to GifDecoder.
                if (Build.VERSION.SDK_INT >= 28) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }.build()
        )
    }.build()

    /**
     * A null url is ignored and nothing is enqueued.
     */
    fun enqueue(url: String?) {
        url?.let { imageLoader.enqueue(it.cacheableGif(context)) }
    }
}
