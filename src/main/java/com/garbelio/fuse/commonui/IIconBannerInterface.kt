package com.garbelio.fuse.commonui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garbelio.fuse.model.LoadingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface IIconBannerInterface {
    // Observe the state of the icon banner
    fun observeState(): StateFlow<LoadingState>

    // Observe events related to the icon banner
    fun observeEvents(): Flow<String>

    // Observe loading state of the icon banner
    fun observeLoading(): Flow<String>

    // Set banner data
    fun setBannerData(data: BannerData)

    // Check if the banner is visible
    fun isBannerVisible(): Boolean

    // Get the current banner data
    val bannerData: BannerData?

    // LiveData to trigger UI actions
    fun getLiveData(): LiveData<Int> {
        // The default builds a new MutableLiveData on every call, so each caller gets its own
        // instance starting at 0 and never sees another caller's updates.
        return MutableLiveData(0) // Default value is 0
    }
}
