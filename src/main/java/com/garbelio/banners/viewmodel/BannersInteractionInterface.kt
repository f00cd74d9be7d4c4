package com.garbelio.banners.viewmodel

import androidx.lifecycle.LiveData
import com.garbelio.domain.model.banners.BannerContent
import com.garbelio.fuse.model.LoadingState

interface BannersInteractionInterface {

    /**
     * A live data which emits the banners of the first banner group.
     */
    val bannersLiveData: LiveData<List<BannerContent>?>

    /**
     * A live data exposing the current loading state.
     */
    val loadingLiveData: LiveData<LoadingState>

    /**
     * Called when a banner is tapped; the view model navigates to its product screen and sends
     * analytics.
     */
    fun onBannerClick(data: BannerContent)
}
