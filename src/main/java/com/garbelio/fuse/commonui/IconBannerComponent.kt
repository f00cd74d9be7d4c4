/*
 * Renders a home-screen banner card whose background, clickability and content depend on a loading
 * state. HomeScreenIconBanner collects the icon, title, state and subtitle from the view model's
 * LiveData and flows, then hands them with the banner data to IconBanner. IconBanner keeps no
 * state except the measured width that it feeds to the loading shimmer. A click reports the banner
 * data back to the view model through setBannerData.
 */
package com.garbelio.fuse.commonui

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import com.garbelio.fuse.model.LoadingState
import com.garbelio.fuse.theme.colorD3D3D3Alias

/**
 * Common Icon banner with/without title which can be used in the Home Screen
 */
@Composable
fun HomeScreenIconBanner(modifier: Modifier = Modifier, viewModel: IIconBannerInterface) {

    // Each source starts from an initial value (0 for the icon, empty strings for the texts,
    // LOADING for the state), so until they emit, the banner is composed in its loading look.
    val icon = viewModel.getLiveData().observeAsState(initial = 0)
    val title = viewModel.observeLoading().collectAsState(initial = "")
    val loadingState = viewModel.observeState().collectAsState(initial = LoadingState.LOADING)
    val subTitle = viewModel.observeEvents().collectAsState(initial = "")
    // With no banner data the function returns before IconBanner is called, so nothing is drawn,
    // though the four subscriptions above are still made in that composition.
    val bannerData = viewModel.bannerData ?: return

    IconBanner(
        modifier = modifier,
        icon = icon.value,
        title = title.value,
        loadingState = loadingState.value,
        subtitle = subTitle.value,
        bannerData = bannerData,
        bannerClicked = { viewModel.setBannerData(bannerData) },
        isBannerChecked = viewModel.isBannerVisible()
    )
}

/**
 * Apart from the measured width, all looks and behaviour come from the arguments, so fixed values
 * are enough to render it. isBannerChecked switches between the taller and the shorter height.
 */
@Composable
fun IconBanner(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int = 0,
    title: String = "",
    loadingState: LoadingState = LoadingState.LOADING,
    subtitle: String = "",
    bannerData: BannerData,
    bannerClicked: () -> Unit,
    isBannerChecked: Boolean = false,
) {
    // Holds the surface width in pixels; it is 0 until the first layout pass, so the first shimmer
    // is built with a width of 0.
    var imageWidth by remember { mutableFloatStateOf(0f) }
    // For example, LOADED with a given bannerBackground colour gives a solid fill of that colour,
    // while FAILED does not use the banner data at all.
    val brush = when (loadingState) {
        LoadingState.LOADING -> {
            getProductImageLoadingShimmer(imageWidth)
        }

        LoadingState.LOADED -> {
            solidBrush(bannerData.bannerBackground)
        }

        LoadingState.FAILED -> {
            backgroundBrush()
        }
    }
    // Runs after layout, and writing the width into state causes a recomposition; for example, a
    // banner 320 px wide leads to getProductImageLoadingShimmer(320f) on the next pass.
    val coordinatesModifier: (LayoutCoordinates) -> Unit = {
        imageWidth = it.size.width.toFloat()
    }
    // The same brush and 8 dp corner shape are applied both here and on the inner Box, with a 1 dp
    // border drawn around the outside.
    Surface(
        modifier = modifier
            .onGloballyPositioned(coordinatesModifier)
            .background(brush, RoundedCornerShape(8.dp))
            .border(
                BorderStroke(1.dp, colorD3D3D3Alias), RoundedCornerShape(8.dp)
            )
            .clickable {
                // Taps while loading or after a failure are ignored, so setBannerData is reached
                // only when the content is meant to be showing.
                if (loadingState == LoadingState.LOADED) bannerClicked();
            }
            .size(if (isBannerChecked) 82.dp else 56.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        color = bannerData.bannerBackground,
        contentColor = bannerData.bannerBackground,
        tonalElevation = 4.dp
    ) {
        Box(
            modifier = Modifier
                .background(
                    brush, RoundedCornerShape(8.dp)
                )
                .fillMaxWidth()
                .size(if (isBannerChecked) 82.dp else 58.dp)
        ) {
            // Content fades in when the state becomes LOADED and fades out when it leaves. It is
            // built by passing the banner data, texts, icon and checked flag to
            // IconBannerComponentIconBannerClosure3x1x1 and invoking the result with this
            // animation scope.
            AnimatedVisibility(
                visible = loadingState == LoadingState.LOADED,
                modifier = Modifier.fillMaxSize(),
                enter = fadeIn(),
                exit = fadeOut(),
                content = { IconBannerComponentIconBannerClosure3x1x1(bannerData, title, subtitle, icon, isBannerChecked)(this) }
            )
        }
    }
}
