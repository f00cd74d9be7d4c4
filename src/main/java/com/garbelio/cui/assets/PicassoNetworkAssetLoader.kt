/*
 * Implements the loader on Picasso: each load builds an https URL from the address plus any
 * params, lets the optional config hook adjust the RequestCreator, then hands it to Picasso for
 * the view or Target. loadImageToFit runs that same path at the view's next pre-draw, once its
 * measured width is known. cleanUp cancels a pending request, while clearImage only removes the
 * shown drawable.
 */
package com.garbelio.cui.assets

import android.net.Uri
import android.view.ViewTreeObserver
import android.widget.ImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Target
import javax.inject.Inject

class PicassoNetworkAssetLoader @Inject constructor(private val picasso: Picasso) : INetworkAssetLoader {
    override fun loadImage(target: ImageView, url: String, params: Map<String, String>?, callback: Callback?, config: ((RequestCreator) -> Unit)?) {
        picasso.load(createRequestURL(url, params))
                .apply { config?.invoke(this) }
                .into(target, callback)
    }
    override fun loadImageToFit(target: ImageView, url: String, params: Map<String, String>?, callback: Callback?, config: ((RequestCreator) -> Unit)?) {
        // Waits for layout so the measured width can be requested as "w"
        target.viewTreeObserver.addOnPreDrawListener(object: ViewTreeObserver.OnPreDrawListener{
            override fun onPreDraw(): Boolean {
                // Removed first so the load runs once; otherwise every pre-draw would start
                // another request.
                target.viewTreeObserver.removeOnPreDrawListener(this)
                loadImage(
                        target,
                        url,
                        (params?.toMutableMap() ?: mutableMapOf()).apply { put("w", target.measuredWidth.toString()) },
                        callback,
                        config
                )
                return true
            }
        })
    }
    override fun loadImage(target: Target, url: String, params: Map<String, String>?, config: ((RequestCreator) -> Unit)?) {
        picasso.load(createRequestURL(url, params))
                .apply { config?.invoke(this) }
                .into(target)
    }
    override fun cleanUp(target: ImageView) = picasso.cancelRequest(target)
    override fun cleanUp(target: Target) = picasso.cancelRequest(target)
    private fun createRequestURL(imageUrl: String, params: Map<String, String>?): String {
        return Uri.parse(imageUrl)
                .buildUpon()
                .scheme("https")
                .apply { params?.forEach { entry -> appendQueryParameter(entry.key, entry.value) } }
                .build()
                .toString()
    }
    override fun clearImage(target: ImageView) = target.setImageDrawable(null)
}
