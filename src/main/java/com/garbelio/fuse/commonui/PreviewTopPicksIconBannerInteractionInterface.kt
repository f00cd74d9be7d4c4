package com.garbelio.fuse.commonui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocalFireDepartment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garbelio.fuse.model.LoadingState
import com.garbelio.fuse.theme.colorVeryDE007B
import com.garbelio.fuse.theme.colorD3D3D3Alias
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Supplies fixed values for a single-line banner with a fire icon. Each observe method returns a
 * new MutableStateFlow, getLiveData holds 10, and the bannerData getter builds a new BannerData on
 * every read. The banner always reports itself as hidden, and setBannerData ignores its input.
 */
class PreviewTopPicksIconBannerInteractionInterface: IIconBannerInterface {

    override fun observeEvents(): Flow<String> = MutableStateFlow(
        ""
    )

    /**
     * The override narrows the return type to MutableStateFlow. Because each call makes a new
     * instance, setting its value affects only the flow that was returned.
     */
    override fun observeState(): MutableStateFlow<LoadingState> = MutableStateFlow(LoadingState.LOADED)

    override fun observeLoading(): Flow<String> = MutableStateFlow("Our top picks")

    override fun getLiveData(): LiveData<Int> = MutableLiveData(10)

    override val bannerData: BannerData?
        get() = BannerData(
            icon = Icons.Filled.LocalFireDepartment,
            iconBackgroundColor = colorD3D3D3Alias,
            iconColor = colorVeryDE007B,
            bannerType = BannerType.SingleLine
        )

    override fun isBannerVisible(): Boolean {
        return false
    }

    override fun setBannerData(data: BannerData) {
    }

}
