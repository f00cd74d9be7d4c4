/*
 * Supplies a fixed BannersInteractionInterface for previews: a skeleton instance reports LOADING
 * with no banners, otherwise LOADED with three preview banners.
 */
package com.garbelio.banners.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.garbelio.banners.viewmodel.BannersInteractionInterface
import com.garbelio.domain.model.banners.BannerContent
import com.garbelio.fuse.model.LoadingState

/**
 * Each getter access builds a new MutableLiveData, and banner clicks do nothing.
 */
class PreviewBannersInteractionInterface(private val isSkeleton: Boolean = false) : BannersInteractionInterface {
    override val loadingLiveData: LiveData<LoadingState>
        get() = MutableLiveData(if (isSkeleton) LoadingState.LOADING else LoadingState.LOADED)

    override fun onBannerClick(data: BannerContent) {}
    override val bannersLiveData: LiveData<List<BannerContent>?>
        get() = MutableLiveData(if (isSkeleton) listOf() else listOf(previewBanner(), previewBanner(), previewBanner()))
}
