/*
 * Declares the contract a banner screen uses: it observes banner content and loading state, and
 * reports banner views and clicks back.
 */
package garbelio.criteo.viewmodel

import com.garbelio.domain.model.recommendations.criteo.CriteoBannerContent
import com.garbelio.fuse.model.LoadingState
import kotlinx.coroutines.flow.StateFlow

interface CriteoBannerInteractionInterface {
    val bannerContentFlow: StateFlow<CriteoBannerContent?>
    fun onBannerViewed(data: CriteoBannerContent)
    fun onBannerClicked(data: CriteoBannerContent)
    val loadingState: StateFlow<LoadingState>
}
