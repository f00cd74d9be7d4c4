/*
 * Wraps Coil's AsyncImage two ways. FuseLoadingImage paints a shimmer behind the image while
 * either the surrounding content or Coil's own request is still loading, and tracks the request
 * through the image callbacks. FuseGifImage forwards to AsyncImage with a loader the caller
 * supplies.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader
import coil.imageLoader
import coil.compose.AsyncImage
import com.garbelio.fuse.commonui.SkeletonType
import com.garbelio.fuse.commonui.getProductImageLoadingShimmer
import com.garbelio.fuse.commonui.getWideImageLoadingShimmer
import com.garbelio.fuse.commonui.transparentBrush
import com.garbelio.fuse.model.LoadingState

/**
 * An image loaded from [imageUrl] with Coil; a shimmer of [skeletonType] stands in its place while the
 * content ([loadingState]) or the image itself is loading.
 */
@Composable
fun FuseLoadingImage(
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    imageUrl: String?,
    loadingState: LoadingState = LoadingState.LOADED,
    skeletonType: SkeletonType = SkeletonType.ProductImage,
) {
    // Keyed on imageUrl, so a new URL starts out as loading again and shows the shimmer until its
    // request reports success or error.
    var imageLoading by remember(imageUrl) { mutableStateOf(true) }
    val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
    val brush = when {
        // The shimmer goes away only when both conditions clear. For example, LOADED with the
        // image still fetching keeps the shimmer, and an error also clears it, leaving a
        // transparent area.
        loadingState != LoadingState.LOADING && !imageLoading -> transparentBrush()
        skeletonType == SkeletonType.WideImage -> getWideImageLoadingShimmer(screenWidth)
        else -> getProductImageLoadingShimmer(screenWidth)
    }
    // While loadingState is LOADING the model is null, so no request starts until the content is
    // ready. The shimmer is a background, so it shows until the image paints over it.
    AsyncImage(
        model = imageUrl.takeIf { loadingState != LoadingState.LOADING },
        contentDescription = contentDescription,
        modifier = modifier.background(brush),
        alignment = alignment,
        contentScale = contentScale,
        onLoading = { imageLoading = true },
        onSuccess = { imageLoading = false },
        onError = { imageLoading = false },
    )
}

/** An animated GIF from [imageUrl], decoded by the GIF-capable [imageLoader] the caller hands in (else Coil's default). */
@Composable
fun FuseGifImage(
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    imageLoader: ImageLoader?,
    imageUrl: String?,
) {
    // A null imageLoader falls back to the default Coil loader of the current context.
    AsyncImage(
        model = imageUrl,
        contentDescription = contentDescription,
        imageLoader = imageLoader ?: LocalContext.current.imageLoader,
        modifier = modifier,
        alignment = alignment,
        contentScale = contentScale,
    )
}
