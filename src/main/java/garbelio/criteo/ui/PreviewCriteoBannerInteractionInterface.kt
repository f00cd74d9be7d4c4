/*
 * Supplies a fixed banner interface for previews: both flows report a loaded state with a default
 * banner content, and the view and click callbacks do nothing.
 */
package garbelio.criteo.ui

import com.garbelio.domain.model.recommendations.criteo.CriteoBannerContent
import com.garbelio.fuse.model.LoadingState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import garbelio.criteo.viewmodel.CriteoBannerInteractionInterface

class PreviewCriteoBannerInteractionInterface: CriteoBannerInteractionInterface {
    override fun onBannerViewed(data: CriteoBannerContent) {}

    override fun onBannerClicked(data: CriteoBannerContent) {}

    /**
     * The getter builds a new flow holding LOADED on every read, and nothing ever changes it.
     */
    override val loadingState: StateFlow<LoadingState>
        get() = MutableStateFlow(LoadingState.LOADED)

    override val bannerContentFlow: StateFlow<CriteoBannerContent?>
        get() = MutableStateFlow(CriteoBannerContent())

    private val ready = MutableStateFlow(true)
}
