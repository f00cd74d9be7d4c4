/*
 * Builds one screen preview and its screen graph from state held on the ScreenPreviewGenerator
 * owner. Pending bitmaps are merged into the owner's preview, then the screenshot is merged on top
 * at the request scale. The graph is generated while compose view holders are collected for the
 * compose processor. Afterwards the owner's captured views, pending bitmaps and preview are reset,
 * and the result is delivered on the main thread.
 */
package com.solraren.android.sdk

import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ScreenPreviewJob(
    private val owner: ScreenPreviewGenerator,
    private val request: ScreenCaptureRequest,
    private val screenshot: Bitmap?,
    private val options: CaptureOptions,
    private val screenName: String?
) {
    suspend fun run() {
        // Merge every pending bitmap into the preview, each clipped to its own bounds
        for ((_, bitmap) in this.owner.pendingBitmaps.toMap()) {
            val clipRegion = ClipRegion(Rect(0, 0, bitmap.width, bitmap.height))
            val bitmapMerger = this.owner.bitmapMerger
            val bitmap2 = this.owner.previewBitmap
            this.owner.previewBitmap = bitmapMerger.merge(bitmap2, bitmap, clipRegion)
        }
        val scaleOptions = ScaleOptions(this.request.scale)
        // then merge the real screenshot
        this.owner.previewBitmap = this.owner.bitmapMerger.merge(this.owner.previewBitmap, this.screenshot, scaleOptions)
        // Held in a local so the delivered bitmap survives the reset of the owner's field below.
        val preview = this.owner.previewBitmap
            ?: throw IllegalStateException("Can not generate screen preview!")
        val arrayList = arrayListOf<JsonHolder>()
        val graph = this.owner.generateScreenGraph(
            this.request,
            this.options,
            this.screenName.orEmpty()
        ) { _: View, jsonHolder: JsonHolder ->
            // keep only the compose views
            if (jsonHolder.type == JsonHolder.JsonViewType.ANDROID_COMPOSE_VIEW) {
                arrayList.add(jsonHolder)
            }
        } ?: throw IllegalStateException("Can not generate screen graph!")
        this.owner.composeProcessor.process(arrayList)
        this.owner.capturedViews.clear()
        this.owner.pendingBitmaps.clear()
        this.owner.previewBitmap = null
        withContext(Dispatchers.Main) {
            this.owner.onScreenGraphReady(graph, preview)
        }
    }

}
