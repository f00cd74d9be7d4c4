package com.garbelio.fuse.commonui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garbelio.fuse.model.LoadingState
import com.garbelio.fuse.theme.colorVeryDE007B
import com.garbelio.fuse.theme.white
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Supplies fixed values for an icon banner. Each observe method returns a new MutableStateFlow
 * holding a constant, and getLiveData holds 0. The bannerData getter builds a new double-line
 * gift-card banner on every read. The banner always reports itself as visible, and setBannerData
 * discards its argument, so bannerData never changes.
 */
class PreviewOffersIconBannerInteractionInterface: IIconBannerInterface {

    /**
     * A new flow is created on every call, so separate callers never share one state holder.
     */
    override fun observeEvents(): Flow<String> = MutableStateFlow(
        "Across ALL Women's fashion abvbICbwicvbeswkBNCUESJBCIUESbcviewbsFCVIUbswkcvjb k;sjB CI"
    )

    override fun observeState(): StateFlow<LoadingState> = MutableStateFlow(LoadingState.LOADED)

    override fun observeLoading(): Flow<String> = MutableStateFlow("30% off!")

    override fun getLiveData(): LiveData<Int> = MutableLiveData(0)

    override val bannerData: BannerData?
        get() = BannerData(
            icon = Icons.Filled.CardGiftcard,
            iconBackgroundColor = colorVeryDE007B,
            iconColor = white,
            bannerType = BannerType.DoubleLine
        )

    override fun isBannerVisible(): Boolean {
        return true
    }

    override fun setBannerData(data: BannerData) {
    }

}
