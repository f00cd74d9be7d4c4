/*
 * Declares how UI code loads remote images into an ImageView or a Picasso Target, with optional
 * query parameters, a completion callback and a hook that adjusts the Picasso request before it
 * runs.
 */
package com.garbelio.cui.assets

import android.widget.ImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Target

interface INetworkAssetLoader {
    fun loadImage(target: ImageView,
                  url: String,
                  params: Map<String, String>? = null,
                  callback: Callback? = null,
                  config: ((RequestCreator) -> Unit)? = null)
    /**
     * Like loadImage, but the implementation adds the view's measured width to the query once the
     * view is laid out.
     */
    fun loadImageToFit(target: ImageView,
                  url: String,
                  params: Map<String, String>? = null,
                  callback: Callback? = null,
                  config: ((RequestCreator) -> Unit)? = null)
    fun loadImage(target: Target,
                  url: String,
                  params: Map<String, String>? = null,
                  config: ((RequestCreator) -> Unit)? = null)
    fun clearImage(target: ImageView)
    fun cleanUp(target: ImageView)
    fun cleanUp(target: Target)
}
